/*
 * Wraps one StudyDetailsBean so it can be passed as a single object; the stored reference is the
 * caller's bean, not a copy.
 */
package com.jallanex.footepurchase.ui.public_class.event;

import com.jallanex.footepurchase.ui.online_learning.bean.StudyDetailsBean;

public class StudyDetailsEvent {

    private StudyDetailsBean details;

    public StudyDetailsEvent(StudyDetailsBean details) {
        this.details = details;
    }

    public StudyDetailsBean getDetails() {
        return details;
    }

    public void setDetails(StudyDetailsBean details) {
        this.details = details;
    }
}

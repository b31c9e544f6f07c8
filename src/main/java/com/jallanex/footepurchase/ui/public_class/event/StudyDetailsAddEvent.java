/*
 * Carries two integers, collection_num and zan_num, which the constructor sets together. The
 * setters let either value be changed on its own afterward.
 */
package com.jallanex.footepurchase.ui.public_class.event;

public class StudyDetailsAddEvent {

    private int collection_num;
    private int zan_num;

    public StudyDetailsAddEvent(int collection_num, int zan_num) {
        this.collection_num = collection_num;
        this.zan_num = zan_num;
    }

    public int getCollection_num() {
        return collection_num;
    }

    public void setCollection_num(int collection_num) {
        this.collection_num = collection_num;
    }

    public int getZan_num() {
        return zan_num;
    }

    public void setZan_num(int zan_num) {
        this.zan_num = zan_num;
    }
}

/*
 * Has no fields; its type alone is the whole message it carries.
 */
package com.jallanex.footepurchase.ui.public_class.event;

public class StudyEvent {
}

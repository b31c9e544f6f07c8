/*
 * Empty type: an instance carries no data, only its class.
 */
package com.jallanex.footepurchase.ui.public_class.event;

public class ReturnGoodsDetailsEvent {
}

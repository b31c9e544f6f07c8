// Replacement for XBanner's com.stx.xhb.xbanner.transformers.Transformer: the page-switch effects. The app
// only asks for Default, the plain slide of the ViewPager.
package com.stx.xhb.xbanner.transformers;

public enum Transformer {
    Default
}

/*
 * Pairs the collection host screen's view and presenter; neither adds members to its base type.
 */
package com.jallanex.footepurchase.ui.mine.collection;

import com.jallanex.footepurchase.base.BasePresenter;
import com.jallanex.footepurchase.base.IBaseView;

public interface CollectionContract {

    interface View extends IBaseView {

    }

    abstract class Presenter extends BasePresenter <View>{

    }

}

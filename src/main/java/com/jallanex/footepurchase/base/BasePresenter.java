package com.jallanex.footepurchase.base;

import android.app.Activity;
import android.content.Context;

import com.jallanex.footepurchase.model.HttpHelp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Base of every presenter. BaseActivity/BaseFragment create it from their type argument and
 * attach the view; the view is held weakly so a closed screen is not kept alive by a pending
 * request.
 */
public abstract class BasePresenter<V extends IBaseView> {

    protected WeakReference<V> mReference;
    protected HttpHelp httpHelp;
    // The hosting activity, so startActivity works without NEW_TASK
    protected Context mContext;
    protected Activity mActivity;

    /**
     * 绑定视图
     */
    public void attachView(V view, Activity activity) {
        mReference = new WeakReference<>(view);
        mActivity = activity;
        mContext = activity;
        httpHelp = new HttpHelp(activity);
    }

    /**
     * 解绑视图，取消未完成的请求
     */
    public void detachView() {
        if (httpHelp != null) {
            httpHelp.cancelOKGO();
        }
        if (mReference != null) {
            mReference.clear();
        }
    }

    /**
     * 去除重复项，保留首次出现的顺序
     */
    public List<String> removeDuplicateWithOrder(List<String> list) {
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    /**
     * 由子类在 base（BaseActivity / BaseFragment）上给出的第二个泛型参数反射创建Presenter
     */
    @SuppressWarnings("unchecked")
    static <P> P create(Class<?> cls, Class<?> base) {
        java.lang.reflect.Type type = cls.getGenericSuperclass();
        while (!(type instanceof java.lang.reflect.ParameterizedType
                && ((java.lang.reflect.ParameterizedType) type).getRawType() == base)) {
            cls = cls.getSuperclass();
            if (cls == null || cls == Object.class) {
                return null;
            }
            type = cls.getGenericSuperclass();
        }
        java.lang.reflect.Type presenterType = ((java.lang.reflect.ParameterizedType) type).getActualTypeArguments()[1];
        try {
            return ((Class<P>) presenterType).newInstance();
        } catch (Exception e) {
            throw new RuntimeException("cannot create presenter " + presenterType, e);
        }
    }
}

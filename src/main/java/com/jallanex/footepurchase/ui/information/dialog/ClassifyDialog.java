package com.jallanex.footepurchase.ui.information.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallanex.footepurchase.R;
import com.jallanex.footepurchase.ui.information.adapter.ClassifyDialogAdapter;
import com.jallanex.footepurchase.ui.information.bean.InformationClassifyBean;

import java.util.List;

/**
 * Bottom sheet listing the news categories as icon and name cells. The list is shown as passed in,
 * so a click position is also the position in the caller's list.
 */
public class ClassifyDialog extends Dialog {

    private ClassifyDialogAdapter classifyAdapter;

    public ClassifyDialog(Activity activity, List<InformationClassifyBean> list) {
        super(activity, R.style.ActionSheetDialogStyle);
        setContentView(R.layout.dialog_classify);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);//底部出现
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.windowAnimations = R.style.PopUpBottomAnimation;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        RecyclerView re_classify = findViewById(R.id.re_classify);
        classifyAdapter = new ClassifyDialogAdapter(list);
        re_classify.setLayoutManager(new GridLayoutManager(activity, 4));
        re_classify.setAdapter(classifyAdapter);
    }

    /**
     * 分类点击. The listener decides what to open and closes the dialog itself.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        classifyAdapter.setOnItemClickListener(listener);
    }
}

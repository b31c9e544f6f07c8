/*
 * A full-width dialog that pages through a list of image paths with ViewPager2, starting at a
 * given index, and shows an "n/total" counter. Each page is a PhotoView loaded through
 * GlideUtil.display, and tapping the photo closes the dialog. The list must be set before the
 * dialog is shown, either through the four-argument constructor or through setPhotoLists, because
 * onCreate reads its size.
 */
package com.jallanex.footepurchase.utile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.jallanex.footepurchase.R;

import java.util.List;

public class PhotoShowDialog extends Dialog {
    private Context mContext;
    private List<String> photoLists;
    /**
     * Zero-based index of the page that opens first.
     */
    private int mPosition;
    private ViewPager2 vp;
    private TextView tv;
    Activity mActivity;

    public PhotoShowDialog(Activity activity, @NonNull Context context) {
        super(context);
        mContext = context;
        mActivity = activity;
    }

    public PhotoShowDialog(Activity activity, @NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        mActivity = activity;
    }

    public PhotoShowDialog(Activity activity, @NonNull Context context, List<String> photoLists, int mPosition) {
        // Applies the R.style.Pic_Dialog theme. This is the only constructor that sets the list
        // and the starting position.
        this(activity, context, R.style.Pic_Dialog);
        this.photoLists = photoLists;
        this.mPosition = mPosition;
        mActivity = activity;
    }

    public void setPhotoLists(List<String> photoLists) {
        // Call this before show when the list was not passed to the constructor. The adapter is
        // not notified of the new list.
        this.photoLists = photoLists;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_dialog);
        init();
    }

    private void init() {
        Window window = getWindow();
        // Width fills the screen and height wraps the pager's content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        vp = findViewById(R.id.vp);
        tv = findViewById(R.id.tv);


        // The adapter is set first so that the requested page exists when setCurrentItem runs.
        // With three photos, setCurrentItem(2) opens the third one.
        vp.setAdapter(new VpAdapter());
        vp.setCurrentItem(mPosition);
        // getCurrentItem is read after setCurrentItem, so with mPosition 2 and five photos the
        // counter starts at 3/5. With one photo the counter is hidden but still takes up its
        // space.
        tv.setText((vp.getCurrentItem() + 1) + "/" + photoLists.size());
        tv.setVisibility(photoLists.size() == 1 ? View.INVISIBLE : View.VISIBLE);
        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Scroll callbacks only log progress; they change no state.
                Log.i("XXX", "onPageScrolled: " + position + "--->" + positionOffset + "--->" + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the counter in step with swipes. The page index is zero-based, hence the
                // +1.
                tv.setText((position + 1) + "/" + photoLists.size());
                Log.i("XXX", "onPageSelected: " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                Log.i("XXX", "onPageScrollStateChanged: " + state);
            }
        });


    }

    class VpAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
            return new BaseViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // Paths go through GlideUtil.display, so the default picture shows while loading and
            // if the load fails.
            GlideUtil.display(mContext, photoLists.get(position), holder.photoView);
            holder.photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    // A tap anywhere on the photo closes the whole dialog, not just the page.
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The page count follows the list size, so the list must not be null when the pager
            // asks for it.
            return photoLists.size();
        }
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        PhotoView photoView;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            // R.id.photo in item_photo must be a PhotoView for this assignment to succeed.
            photoView = itemView.findViewById(R.id.photo);
        }
    }


}

/*
 * Wraps Glide so a screen can load an image into an ImageView with one call, from a path, Uri,
 * File or resource id. Each method builds RequestOptions for one look: a circle avatar, a plain
 * image, full resolution, a blur or rounded corners. It then runs the chain
 * with(context).load(source).apply(...).into(view). Most methods set the app's default picture as
 * placeholder and error image. Where a crop and a second effect are both wanted, CenterCrop is
 * listed first inside a MultiTransformation, so the crop happens before the effect.
 */
package com.jallanex.footepurchase.utile;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.jallanex.footepurchase.R;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Glide封装类
 **/
public class GlideUtil {

    /**
     * 默认加载照片，圆
     *
     * @param mContext
     * @param path
     * @param pt
     */
    public static void displayAvatar(Context mContext, String path, ImageView pt) {

        // Circle avatar: the image is cropped to fill the view and cut to a circle. The default
        // avatar shows while loading and replaces the image if the load fails.
        // DiskCacheStrategy.ALL keeps both the downloaded data and the transformed result on disk,
        // so showing the same avatar again skips both the download and the re-cropping.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.mipmap.icon_default_picture_avatar)
                .error(R.mipmap.icon_default_picture_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide.with ties the request to mContext's lifecycle, and into(pt) cancels any earlier
        // load still pending on the same view, so a recycled view never shows a stale image.
        Glide.with(mContext)
                .load(path)
                .apply(options)
                .into(pt);
    }
    /**
     * 默认加载照片，圆
     *
     * @param mContext
     * @param uri
     * @param pt
     */
    public static void displayAvatar(Context mContext, Uri uri, ImageView pt) {
        // Same circle-avatar options as the path version, applied to a Uri source.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.mipmap.icon_default_picture_avatar)
                .error(R.mipmap.icon_default_picture_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(uri)
                .apply(options)
                .into(pt);
    }
    /**
     * 默认加载照片，圆
     *
     * @param mContext
     * @param resources
     * @param pt
     */
    public static void displayAvatar(Context mContext, int resources, ImageView pt) {
        // Same circle options for a resource id, so local images get the same round shape and
        // default avatar as remote ones.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.mipmap.icon_default_picture_avatar)
                .error(R.mipmap.icon_default_picture_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(resources)
                .apply(options)
                .into(pt);
    }

    /**
     * 默认加载照片
     *
     * @param mContext
     * @param path
     * @param pt
     */
    public static void display(Context mContext, String path, ImageView pt) {
        // Plain load with no transformation of its own: the ImageView's scaleType decides how
        // Glide fits the image, and the generic default picture covers loading and failure.
        RequestOptions options =
                new RequestOptions()
                        .placeholder(R.mipmap.icon_default_picture)
                        .error(R.mipmap.icon_default_picture)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(path)
                .apply(options)
                .into(pt);
    }

    /**
     * 默认加载照片
     *
     * @param mContext
     * @param uri
     * @param pt
     */
    public static void display(Context mContext, Uri uri, ImageView pt) {
        // Uri form of the plain load, with the same placeholder, error image and disk caching.
        RequestOptions options =
                new RequestOptions()
                        .placeholder(R.mipmap.icon_default_picture)
                        .error(R.mipmap.icon_default_picture)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(uri)
                .apply(options)
                .into(pt);
    }

    /**
     * 加载原图照片
     *
     * @param mContext
     * @param path
     * @param pt
     */
    public static void displayDetails(Context mContext, String path, ImageView pt) {
        // Target.SIZE_ORIGINAL in both dimensions makes Glide decode at the image's full pixel
        // size instead of downsampling to the view. Detail stays sharp when zoomed, at the cost of
        // more memory for large images.
        RequestOptions options =
                new RequestOptions()
                        .placeholder(R.mipmap.icon_default_picture)
                        .error(R.mipmap.icon_default_picture)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(path)
                .apply(options)
                .into(pt);
    }

    /**
     * 加载照片 高斯模糊
     *
     * @param mContext
     * @param path
     * @param pt
     */
    public static void displayG(Context mContext, String path, ImageView pt) {
        // Base options for the blurred load: a crop, the default picture for loading and error,
        // and full disk caching.
        RequestOptions options =
                new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.icon_default_picture)
                        .error(R.mipmap.icon_default_picture)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Transformations run in the listed order. CenterCrop first fills the view's size, then
        // BlurTransformation blurs with radius 14 after shrinking the bitmap by a sampling factor
        // of 3, which makes the blur cheaper.
        RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new BlurTransformation(14, 3)));
        // options is applied first and bitmapTransform second, so the crop-then-blur chain is the
        // bitmap transformation Glide ends up using.
        Glide.with(mContext)
                .load(path)
                .apply(options)
                .apply(bitmapTransform)
                .into(pt);
    }

    /**
     * 加载照片 圆角 默认 12 之间
     *
     * @param mContext
     * @param path
     * @param pt
     */
    public static void displayR(Context mContext, String path, ImageView pt) {
        // No diskCacheStrategy is set here, so Glide's default caching applies to these
        // rounded-corner loads.
        RequestOptions options =
                new RequestOptions().centerCrop()
                        .placeholder(R.mipmap.icon_default_picture)
                        .error(R.mipmap.icon_default_picture);

        // All four corners are rounded with a 12 px radius and no margin, and CenterCrop runs
        // first so the rounding lands on the edges the view actually shows. For example, a 600x600
        // source in a 300x200 view is cropped and scaled to 300x200, and then each corner gets a
        // 12 px arc.
        RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(
                        12,
                        0,
                        RoundedCornersTransformation.CornerType.ALL)));
        Glide.with(mContext)
                .load(path)
                .apply(options)
                .apply(bitmapTransform)
                .into(pt);
    }

    /**
     * 加载照片 圆角 默认 12 之间
     *
     * @param mContext
     * @param uri
     * @param pt
     */
    public static void displayR(Context mContext, Uri uri, ImageView pt) {
        // Uri form of the 12 px rounded load, with the same crop-then-round order and default
        // pictures.
        RequestOptions options =
                new RequestOptions().centerCrop()
                        .placeholder(R.mipmap.icon_default_picture)
                        .error(R.mipmap.icon_default_picture);

        RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(
                        12,
                        0,
                        RoundedCornersTransformation.CornerType.ALL)));
        Glide.with(mContext)
                .load(uri)
                .apply(options)
                .apply(bitmapTransform)
                .into(pt);
    }
    /**
     * 加载照片 圆角 默认 12 之间
     *
     * @param mContext
     * @param res
     * @param pt
     */
    public static void displayR(Context mContext, int res, ImageView pt) {
        RequestOptions options =
                new RequestOptions().centerCrop()
                        .placeholder(R.mipmap.icon_default_picture)
                        .error(R.mipmap.icon_default_picture);

        // For a resource id the rounding is applied alone, with no CenterCrop step, so the 12 px
        // arc is cut on the bitmap as Glide sizes it for the view.
        RequestOptions bitmapTransform = RequestOptions.bitmapTransform(
                new RoundedCornersTransformation(
                        12,
                        0,
                        RoundedCornersTransformation.CornerType.ALL));
        Glide.with(mContext)
                .load(res)
                .apply(bitmapTransform)
                .into(pt);
    }

    /**
     * 加载照片 圆角
     *
     * @param mContext
     * @param path
     * @param pt
     * @param dp       圆角弧度  px
     */
    public static void displayR(Context mContext, String path, ImageView pt, int dp) {
        RequestOptions options =
                new RequestOptions().centerCrop()
                        .placeholder(R.mipmap.icon_default_picture)
                        .error(R.mipmap.icon_default_picture);

        // dp goes to the transformation unchanged and is read as pixels. For dp = 20, every corner
        // gets a 20 px arc after the centre crop.
        RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(
                        dp,
                        0,
                        RoundedCornersTransformation.CornerType.ALL)));
        Glide.with(mContext)
                .load(StringUtils.judgeString(path))
                .apply(options)
                .apply(bitmapTransform)
                .into(pt);
    }

    /**
     * 加载照片 圆角
     *
     * @param mContext
     * @param path
     * @param pt
     * @param dp       圆角弧度  px
     */
    public static void displayBGR(Context mContext, String path, ImageView pt, int dp) {
        RequestOptions options =
                new RequestOptions();

        // Only the rounding transformation is applied, with no crop step and no default picture,
        // so nothing is shown in place of the image while it loads or if it fails.
        RequestOptions bitmapTransform = RequestOptions.bitmapTransform(
                new RoundedCornersTransformation(
                        dp,
                        0,
                        RoundedCornersTransformation.CornerType.ALL));
        Glide.with(mContext)
                .load(StringUtils.judgeString(path))
                .apply(bitmapTransform)
                .into(pt);
    }

    /**
     * 加载照片 圆角
     *
     * @param mContext
     * @param path
     * @param pt
     * @param dp       圆角弧度  px
     */
    public static void displayRT(Context mContext, int path, ImageView pt, int dp) {
        RequestOptions options =
                new RequestOptions().centerCrop()
                        .placeholder(R.mipmap.icon_default_picture)
                        .error(R.mipmap.icon_default_picture);

        // CornerType.TOP rounds only the top-left and top-right corners by dp pixels and leaves
        // the bottom corners square.
        RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(
                        dp,
                        0,
                        RoundedCornersTransformation.CornerType.TOP)));
        Glide.with(mContext)
                .load(path)
                .apply(options)
                .apply(bitmapTransform)
                .into(pt);
    }

    /**
     * 加载照片 圆角
     *
     * @param mContext
     * @param path
     * @param pt
     * @param dp       圆角弧度  px
     */
    public static void displayRT(Context mContext, String path, ImageView pt, int dp) {
        RequestOptions options =
                new RequestOptions().centerCrop()
                        .placeholder(R.mipmap.icon_default_picture)
                        .error(R.mipmap.icon_default_picture);

        // String form of the top-corner load, with the same crop-then-round order.
        RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(
                        dp,
                        0,
                        RoundedCornersTransformation.CornerType.TOP)));
        Glide.with(mContext)
                .load(path)
                .apply(options)
                .apply(bitmapTransform)
                .into(pt);
    }

    /**
     * 加载照片 圆角
     *
     * @param mContext
     * @param path
     * @param pt
     * @param dp       圆角弧度  px
     */
    public static void displayR(Context mContext, int path, ImageView pt, int dp) {
        RequestOptions options =
                new RequestOptions().centerCrop()
                        .placeholder(R.mipmap.icon_default_picture)
                        .error(R.mipmap.icon_default_picture);

        // Resource id with a caller-given radius: all corners are rounded, with no CenterCrop step
        // in the chain.
        RequestOptions bitmapTransform = RequestOptions.bitmapTransform(
                new RoundedCornersTransformation(
                        dp,
                        0,
                        RoundedCornersTransformation.CornerType.ALL));
        Glide.with(mContext)
                .load(path)
                .apply(bitmapTransform)
                .into(pt);
    }
    /**
     * The resource and File loads carry no options, so Glide's defaults decide caching and fitting
     * and no placeholder or error image is set.
     */
    public static void display(Context mContext, int res, ImageView pt) {
        Glide.with(mContext).load(res).into(pt);
    }

    public static void display(Context mContext, File file, ImageView pt) {
        Glide.with(mContext).load(file).into(pt);
    }
}

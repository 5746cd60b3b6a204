/*
 * Loads image URLs into ImageViews through Glide. Every request uses the TUIKit application
 * context, center-crop scaling and a placeholder resource. The nested Companion, reached through
 * the single static companion instance, offers a plain load and a load that rounds the corners
 * with CornerTransform.
 */
package app.misc.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.CornerTransform;

public class ImageLoader {

    /**
     * Shared instance through which callers reach the loaders, e.g.
     * ImageLoader.companion.loadImage(view, url, res).
     */
    public static final Companion companion = new Companion();


    public static final class Companion {

        public Companion() {
        }

        /**
         * 加载一个带圆角的图片
         *
         * @param radius 圆角半径（DP）
         */
        public final void loadRoundedImage(ImageView imageView, String url, float radius, int defaultRes) {
            // CornerTransform receives the radius after SizeUtils.dp2px, not the raw DP value.
            CornerTransform transform = new CornerTransform(TUIKit.getAppContext(), SizeUtils.dp2px(radius));
            //设置图片圆角角度
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(defaultRes)
                    .transform(transform);
            // Binding to the application context ties the request to the app's lifecycle rather
            // than to the activity showing the view.
            RequestBuilder<Drawable> requestBuilder = Glide.with(TUIKit.getAppContext()).load(url).apply(options);
            // No request listener is attached, so the caller is not told when the load succeeds or
            // fails.
            requestBuilder.listener(null);
            requestBuilder.into(imageView);
        }

        /**
         * 加载图片
         */
        public final void loadImage(ImageView imageView, String url, int defaultRes) {
            RequestOptions options = new RequestOptions().centerCrop().placeholder(defaultRes);
            RequestBuilder<Drawable> requestBuilder = Glide.with(TUIKit.getAppContext()).load(url).apply(options);
            requestBuilder.listener(null);
            requestBuilder.into(imageView);
        }
    }
}

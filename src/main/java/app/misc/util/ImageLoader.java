package app.misc.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.CornerTransform;

import h.e.a.b.u;

public class ImageLoader {

    /**
     * Companion has no fields, so this one shared instance serves every caller.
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
            // CornerTransform receives the radius after u.a, not the raw DP value.
            CornerTransform transform = new CornerTransform(TUIKit.getAppContext(), u.a(radius));
            //设置图片圆角角度
            h.f.a.s.a options = new h.f.a.s.h_2()
                    .b()
                    .c(defaultRes)
                    .a(transform);
            h.f.a.j_2<Drawable> requestBuilder = h.f.a.c.e(TUIKit.getAppContext()).a(url).a((h.f.a.s.h_2) options);
            requestBuilder.b((h.f.a.s.g_2) null);
            requestBuilder.a(imageView);
        }

        /**
         * 加载图片
         */
        public final void loadImage(ImageView imageView, String url, int defaultRes) {
            // This is the same chain as loadRoundedImage without the corner transform, so
            // defaultRes is handled alike in both.
            h.f.a.s.a options = new h.f.a.s.h_2().b().c(defaultRes);
            h.f.a.j_2<Drawable> requestBuilder = h.f.a.c.e(TUIKit.getAppContext()).a(url).a((h.f.a.s.h_2) options);
            requestBuilder.b((h.f.a.s.g_2) null);
            requestBuilder.a(imageView);
        }
    }
}

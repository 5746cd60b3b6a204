/*
 * Banner carousel adapter that loads each URL string of its list into the slide's ImageView. It
 * shows the banner placeholder drawable until the image arrives.
 */
package app.home;

import android.widget.ImageView;

import com.fentanix.akbnysb.R;

import app.misc.util.ImageLoader;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HomeBannerAdapter extends BannerImageAdapter<String> {
    @Override
    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(data, "data");
        ImageLoader.Companion imageLoader = ImageLoader.companion;
        ImageView imageView = holder.imageView;
        Intrinsics.checkExpressionValueIsNotNull(imageView, "holder.imageView");
        imageLoader.loadImage(imageView, data, R.drawable.placeholder_banner);
    }

    /**
     * HomeFragment passes its bannerUrls list here and later refills that list before calling
     * notifyDataSetChanged.
     */
    public HomeBannerAdapter(List urls, HomeFragment fragment) {
        super(urls);
    }
}

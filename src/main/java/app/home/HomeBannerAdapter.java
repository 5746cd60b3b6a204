package app.home;

import android.widget.ImageView;

import app.misc.util.ImageLoader;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import j.z.d.j_2;

import java.util.List;

public final class HomeBannerAdapter extends BannerImageAdapter<String> {
    @Override
    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
        j_2.b(holder, "holder");
        j_2.b(data, "data");
        ImageLoader.Companion imageLoader = ImageLoader.companion;
        ImageView imageView = holder.imageView;
        j_2.a(imageView, "holder.imageView");
        imageLoader.loadImage(imageView, data, 2131231280);
    }

    public HomeBannerAdapter(List urls, HomeFragment fragment) {
        super(urls);
    }
}

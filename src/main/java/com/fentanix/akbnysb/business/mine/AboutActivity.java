/*
 * Builds an About screen with four menu rows, and each row opens a web page through
 * LoginManager.openWebPage. The layout goes to the base class constructor. initView gives each row
 * a click listener that reads a localized title, formats a URL string resource with
 * BuildConfig.API_HOST_WEB, and passes both on. All row lookups go through findCachedViewById,
 * which keeps found views in a map that is created on first use.
 */
package com.fentanix.akbnysb.business.mine;

import android.os.Bundle;
import android.view.View;

import com.fentanix.akbnysb.BuildConfig;
import com.fentanix.akbnysb.R;
import com.fentanix.akbnysb.widget.TextMenu;

import app.helper.LoginManager;
import com.common.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AboutActivity extends BaseActivity {
    /**
     * Maps a view id (autoboxed Integer) to the view found for it. It stays null until the first
     * findCachedViewById call.
     */
    public HashMap viewCache;

    public AboutActivity() {
        super(R.layout.activity_about);
    }

    // Looks up views by id once and caches them
    public View findCachedViewById(int id) {
        // The map is created on first lookup rather than at construction, so any view lookup
        // creates it on demand.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A null from the map means the id has not been looked up yet, or that findViewById
        // returned null and that null was stored; in both cases findViewById runs again.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextMenu) this.findCachedViewById(R.id.copyright_info)).setOnClickListener(
                (new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The title comes from the same string resource as the row's name, so the
                        // web page header matches the menu text.
                        String title = AboutActivity.this.getString(R.string.copyright_info);
                        // The Kotlin intrinsic throws an exception naming the expression if
                        // getString returned null, so openWebPage never receives a null title.
                        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.copyright_info)");
                        // getString treats url_v as a format string and fills its argument with
                        // the web host from the build config, so each of the four pages follows
                        // the host the build sets.
                        String url = AboutActivity.this.getString(R.string.url_v, new Object[]{BuildConfig.API_HOST_WEB});
                        Intrinsics.checkExpressionValueIsNotNull(url, "getString(R.string.url_v\u2026BuildConfig.API_HOST_WEB)");
                        LoginManager.INSTANCE.openWebPage(title, url);
                    }
                }));
        ((TextMenu) this.findCachedViewById(R.id.copyright_statement)).setOnClickListener(
                (new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        String title = AboutActivity.this.getString(R.string.copyright_statement);
                        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.copyright_statement)");
                        String url = AboutActivity.this.getString(R.string.url_d, new Object[]{BuildConfig.API_HOST_WEB});
                        Intrinsics.checkExpressionValueIsNotNull(url, "getString(R.string.url_d\u2026BuildConfig.API_HOST_WEB)");
                        LoginManager.INSTANCE.openWebPage(title, url);
                    }
                }));
        ((TextMenu) this.findCachedViewById(R.id.software_license_agreement)).setOnClickListener(
                (new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        String title = AboutActivity.this.getString(R.string.software_license_agreement);
                        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.software_license_agreement)");
                        String url = AboutActivity.this.getString(R.string.url_s, new Object[]{BuildConfig.API_HOST_WEB});
                        Intrinsics.checkExpressionValueIsNotNull(url, "getString(R.string.url_s\u2026BuildConfig.API_HOST_WEB)");
                        LoginManager.INSTANCE.openWebPage(title, url);
                    }
                }));
        ((TextMenu) this.findCachedViewById(R.id.user_privacy_terms)).setOnClickListener(
                (new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        String title = AboutActivity.this.getString(R.string.user_privacy_terms);
                        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.user_privacy_terms)");
                        String url = AboutActivity.this.getString(R.string.url_u, new Object[]{BuildConfig.API_HOST_WEB});
                        Intrinsics.checkExpressionValueIsNotNull(url, "getString(R.string.url_u\u2026BuildConfig.API_HOST_WEB)");
                        LoginManager.INSTANCE.openWebPage(title, url);
                    }
                }));
    }
}

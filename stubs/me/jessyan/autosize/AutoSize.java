// Working replacement of AndroidAutoSize's AutoSize (me.jessyan.autosize), written for this project.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Screen adaptation: every activity's density is set so that the design width in dp, given by the
 * manifest's meta-data "design_width_in_dp", spans the screen's width. With no design width given
 * the densities are left as they are.
 */
public final class AutoSize {
    private static final String DESIGN_WIDTH_KEY = "design_width_in_dp";

    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        Application application = (Application) context.getApplicationContext();
        final int designWidthInDp;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            designWidthInDp = info.metaData == null ? 0 : info.metaData.getInt(DESIGN_WIDTH_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Without a design width this stub returns and leaves every density unchanged, unlike
        // AndroidAutoSize, which requires design_width_in_dp in the manifest and fails its check
        // when it is missing.
        if (designWidthInDp <= 0) {
            return;
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                DisplayMetrics screen = activity.getApplication().getResources().getDisplayMetrics();
                DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                float density = (float) screen.widthPixels / designWidthInDp;
                metrics.scaledDensity = density * (screen.scaledDensity / screen.density);
                metrics.density = density;
                metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}

/*
 * Forwards the service's calls in a fixed order and guards each lifecycle forwarder against a null
 * service, since onCreate returns early when there is none. The debug menu opens only when
 * DebugFlags.isDebug() is true.
 */
package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrifen.mlyx.R;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import unnamed.DebugFlags;
import unnamed.DebugMenuLauncher;
import unnamed.RouteInfo;

/**
 * The launcher: asks the business module's main service (the ARouter provider at {@link IMainBusinessService#PATH},
 * as ComponentManager finds it) for the main page and hosts the page it hands back in fra_container; tells the
 * service of this screen's lifecycle. Without a business module (no provider at that path) the container stays empty.
 */
public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";

    private IMainBusinessService mainBusinessService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so that fra_container exists by the time a page is put into it.
        setContentView(R.layout.activity_main);
        if (DebugFlags.isDebug()) {
            DebugMenuLauncher.showDebugMenu(this);
        }
        mainBusinessService = (IMainBusinessService) ARouter.getInstance().build(IMainBusinessService.PATH).navigation();
        if (mainBusinessService == null) {
            return;
        }
        // The service hears the intent, then the saved state, then the creation, and only after
        // that is it asked for the page.
        mainBusinessService.onActivityIntent(this, getIntent());
        mainBusinessService.onActivityCreatedWithBundle(this, savedInstanceState);
        mainBusinessService.onActivityCreated(this);
        try {
            mainBusinessService.navigateTo(this, new RouteInfo(), new IMainBusinessService.Callback() {
                @Override
                public void onFragmentReady(LayoutBaseFragment fragment) {
                    showFragment(fragment);
                }
            });
        } catch (HandlerException e) {
            // the service builds the main page's route from hidden strings; ARouter refuses an empty path
            Log.w(TAG, "main page route not found", e);
        }
    }

    private void showFragment(LayoutBaseFragment fragment) {
        // The page can arrive after the screen has started closing. Committing then would throw,
        // so the page is dropped.
        if (isFinishing() || getSupportFragmentManager().isDestroyed()) {
            return;
        }
        // replace removes any page already in the container. commitAllowingStateLoss does not
        // throw when the state has already been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fra_container, fragment)
                .commitAllowingStateLoss();
    }

    /** The back key goes first to the page in fra_container (LayoutBaseFragment#onBackPressed). */
    @Override
    public void onBackPressed() {
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.fra_container);
        // Back is consumed only when the page is a LayoutBaseFragment whose onBackPressed returns
        // true. Otherwise the default back handling runs.
        if (page instanceof LayoutBaseFragment && ((LayoutBaseFragment) page).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent, which is also the one the
        // service receives.
        setIntent(intent);
        if (mainBusinessService != null) {
            mainBusinessService.onActivityIntent(this, intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mainBusinessService != null) {
            mainBusinessService.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mainBusinessService != null) {
            mainBusinessService.onPause();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mainBusinessService != null) {
            mainBusinessService.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // The service is told before super.onDestroy, while the activity is still intact.
        if (mainBusinessService != null) {
            mainBusinessService.onActivityDestroy(this);
        }
        super.onDestroy();
    }
}

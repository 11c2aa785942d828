/*
 * Shows a guide overlay as a fragment: on its first start it binds the stored drama holder to the
 * guide view, optionally lays a light animation over the holder's target view at that view's
 * screen position, then shows the guide. The holder must be set before onStart, because
 * showGuideView returns early when it is null and the isShowing flag stops any later start from
 * trying again. Back presses and mask clicks report to the listener given to newInstance and then
 * go through removeMySelf, which marks the guide as shown, stops the animation and removes the
 * fragment.
 */
package com.syvetor.drama.guide;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.syvetor.drama.util.UserUtil;
import com.syvetor.drama.view.LightAnimatorView;

import unnamed.DramaHolderBUI;
import unnamed.DramaEventTracker;
import unnamed.BooleanListener;
import unnamed.StringDecoder;

public class GuideViewFragment extends LayoutBaseFragment {

    /**
     * When false, onBackPressed still returns true, so the back press is swallowed without
     * notifying the listener or removing the fragment.
     */
    private boolean enableBackPressed = true;

    /**
     * When true, every mask click removes the fragment; when false, only a click that reports
     * false does.
     */
    private boolean enableDismissByClickTheMask = true;

    private DramaHolderBUI mDramaHolderBUIDone;

    private BooleanListener<Boolean> clickLookMoreRunnable;

    private GuideView guideView;

    /**
     * Set before the first showGuideView call so the guide is shown at most once per instance,
     * even if the fragment stops and starts again.
     */
    private boolean isShowing;

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private LightAnimatorView lightAnimatorView = null;

    private boolean enableLightAnimator = true;

    /**
     * 根据控件获取控件位置
     */
    private int[] getTargetViewPosition(View targetView) {
        // A view not yet laid out (zero width or height) gives null, which makes
        // addLightAnimatorView return without adding the overlay.
        if (targetView.getWidth() > 0 && targetView.getHeight() > 0) {
            int[] position = new int[2];
            //获取控件屏幕坐标
            targetView.getLocationOnScreen(position);
            return position;
        }
        return null;
    }

    public static GuideViewFragment newInstance(BooleanListener<Boolean> runnable) {
        GuideViewFragment fragment = new GuideViewFragment();
        // The listener is kept in a field, not in the arguments bundle.
        fragment.clickLookMoreRunnable = runnable;
        return fragment;
    }

    @Override
    public int layoutResID() {
        return R.layout.gz_drama_layout_guide_container;
    }

    @Override
    public boolean onBackPressed() {
        if (!enableBackPressed) {
            // Returning true reports the back press as handled, so it is not passed on.
            return true;
        }
        if (clickLookMoreRunnable != null) {
            clickLookMoreRunnable.onResult(true);
        }
        removeMySelf();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLightAnimator();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!isShowing) {
            isShowing = true;
            showGuideView();
        }
    }

    private void removeMySelf() {
        // Every dismissal path comes through here, so the guide is marked as shown whichever way
        // the user closed it.
        UserUtil.INSTANCE.setGuideShown(true);
        stopLightAnimator();
        // commitNowAllowingStateLoss removes the fragment synchronously and does not throw if
        // state has already been saved.
        getParentFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
    }

    private void showGuideView() {
        if (mDramaHolderBUIDone == null) {
            return;
        }
        // The holder is bound before show() so the guide has its data when it first appears.
        guideView.bindDramaHolder(mDramaHolderBUIDone);
        if (enableLightAnimator) {
            if (mDramaHolderBUIDone.targetView != null) {
                addLightAnimatorView(mDramaHolderBUIDone.targetView,
                        getTargetViewPosition(mDramaHolderBUIDone.targetView));
                startLightAnimator();
            }
        }

        guideView.show();
        DramaEventTracker.trackAppPause();
    }

    private void startLightAnimator() {
        if (lightAnimatorView != null) {
            lightAnimatorView.setVisibility(View.VISIBLE);
            lightAnimatorView.startAnimation();
        }
    }

    private void stopLightAnimator() {
        if (lightAnimatorView != null) {
            lightAnimatorView.stopAnimation();
        }
    }

    public void addLightAnimatorView(View targetView, int[] position) {
        if (position == null) {
            return;
        }
        if (lightAnimatorView == null) {
            // Created once and reused across calls.
            lightAnimatorView = new LightAnimatorView(getContext());
        }

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                targetView.getWidth(), targetView.getHeight());
        // Screen coordinates become margins: a 200x80 target at (40, 300) gets a 200x80 overlay
        // with leftMargin 40 and topMargin 300, which lines up only when the fragment root starts
        // at the screen origin.
        layoutParams.topMargin = position[1];
        layoutParams.leftMargin = position[0];

        ViewParent viewParent = lightAnimatorView.getParent();
        if (viewParent instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) viewParent;
            // Detaching first lets the reused view be added again without it already having a
            // parent.
            parentGroup.removeViewInLayout(lightAnimatorView);
        }

        View view = getView();
        // If the root is not a ViewGroup the overlay is not attached, although startLightAnimator
        // still runs on it.
        if (view instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) view;
            parentGroup.addView(lightAnimatorView, layoutParams);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        guideView = view.findViewById(R.id.guide_view);
        guideView.setOnMaskClickListener(aBoolean -> {
            // The listener hears every click before the dismissal rule is applied.
            if (clickLookMoreRunnable != null) {
                clickLookMoreRunnable.onResult(aBoolean);
            }
            if (enableDismissByClickTheMask) {
                removeMySelf();
                return;
            }
            if (!aBoolean) {
                removeMySelf();
            }
        });
    }

    public void setEnableBackPressed(boolean enableBackPressed) {
        this.enableBackPressed = enableBackPressed;
    }

    public void setEnableDismissByClickTheMask(boolean enableDismissByClickTheMask) {
        this.enableDismissByClickTheMask = enableDismissByClickTheMask;
    }

    public void setDramaHolderBUIDone(DramaHolderBUI dramaHolderBUIDone) {
        // Once a holder is stored, later calls are ignored.
        if (this.mDramaHolderBUIDone == null) {
            this.mDramaHolderBUIDone = dramaHolderBUIDone;
        }
    }
}

/* Stand-in for the Kuaishou ads + tube SDK (com.kwad.sdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** The view of a {@link KsContentPage}: a plain dark page naming the drama and episode; a tap toggles pause. */
public class TubePlayFragment extends Fragment {
    KsContentPage page;
    private TextView label;

    public TubePlayFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        label = new TextView(inflater.getContext());
        label.setBackgroundColor(Color.BLACK);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setOnClickListener(v -> {
            if (page != null) {
                page.onTap();
            }
        });
        refresh();
        return label;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (page != null) {
            page.onHostResume();
        }
    }

    @Override
    public void onPause() {
        if (page != null) {
            page.onHostPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (page != null) {
            page.onHostDestroy();
        }
        label = null;
        super.onDestroyView();
    }

    void refresh() {
        if (label != null && page != null) {
            label.setText(page.describe());
        }
    }
}

/* Stand-in for the Kuaishou ads + tube SDK (com.kwad.sdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** The view of a {@link KsTubePage}: the catalogue as a plain list; a tap on a drama opens it. */
public class TubeListFragment extends Fragment {
    KsTubePage page;

    public TubeListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        if (page == null || !page.isServing()) {
            return scroll;
        }
        if (page.param.isShowTitleBar()) {
            TextView title = new TextView(inflater.getContext());
            title.setText("Short dramas");
            title.setPadding(32, 24, 32, 24);
            list.addView(title);
        }
        for (final TubeCatalogue.Tube tube : TubeCatalogue.TUBES) {
            TextView row = new TextView(inflater.getContext());
            row.setText(tube.tubeName + "  " + tube.updatedEpisodeCount + "/" + tube.totalEpisodeCount);
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(v -> page.onTubeClicked(this, tube));
            list.addView(row);
        }
        return scroll;
    }
}

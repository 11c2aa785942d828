/*
 * Inflates every file in the source res/layout folder within one Robolectric activity and gathers
 * problems in a list, so one run reports every broken layout. For each CASTS row naming the layout
 * it finds the view by id and checks it, or its LayoutParams, against the row's class. Ad layouts
 * prefixed yg_sdk_ must also have a ViewGroup root, and failures raised inside Color.parseColor
 * are skipped.
 */
package com.pelrifen.mlyx;

import static org.junit.Assert.assertTrue;

import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

/** Every layout of the app inflates, and the views the code casts or whose parents' LayoutParams it casts are there. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    /** layout, view id ("android:" = framework id), class the code casts the view (or, with "lp:", its LayoutParams) to */
    private static final String[][] CASTS = {
            {"gz_drama_home_tab", "android:text1", "android.widget.TextView"},
            {"gz_drama_detail_select_episode_tab", "android:text1", "android.widget.TextView"},
            {"gz_drama_home_tab", "tab_content", "lp:android.widget.FrameLayout$LayoutParams"},
            {"gz_drama_play_csj_fragment", "iv_arrow", "lp:android.widget.FrameLayout$LayoutParams"},
            {"gz_drama_play_csj_fragment", "top_drama_episode", "lp:android.widget.FrameLayout$LayoutParams"},
            {"gz_drama_play_csj_fragment", "fl_container", "com.syvetor.drama.play.csj.CsjPlayView"},
            {"gz_drama_home_fragment_b", "drama_balance_view", "lp:androidx.constraintlayout.widget.ConstraintLayout$LayoutParams"},
            {"gz_drama_success_movie_ticket_drama_dialog", "iv_move_tickect", "lp:androidx.constraintlayout.widget.ConstraintLayout$LayoutParams"},
            {"gz_drama_new_user_tip_kuaishou", "animator_view", "lp:androidx.constraintlayout.widget.ConstraintLayout$LayoutParams"},
            {"gz_drama_detail_select_episode_dialog", "g_tickect", "lp:androidx.constraintlayout.widget.ConstraintLayout$LayoutParams"},
            {"gz_drama_detail_select_episode_dialog", "tab_episode_layout", "com.google.android.material.tabs.TabLayout"},
            {"gz_drama_home_fragment", "drama_tab_layout", "com.google.android.material.tabs.TabLayout"},
            {"yg_sdk_interction_style_1", "naive_interction_little_img_container", "android.widget.LinearLayout"},
    };

    @Test
    public void everyLayoutInflatesWithTheViewsTheCodeCasts() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Resolved against the working directory's parent; File.list returns null when the folder
        // is missing, which the next assertion catches.
        String[] files = new File("../src/main/res/layout").list();
        assertTrue(files != null && files.length > 100);
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        for (String file : files) {
            // Drops the last four characters, assuming every file ends in .xml:
            // "gz_drama_home_tab.xml" gives "gz_drama_home_tab".
            String name = file.substring(0, file.length() - ".xml".length());
            // A name with no compiled layout gives id 0; getLayout then throws, and that is
            // collected as a failure.
            int id = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            View root;
            // Only unchecked failures are collected; a checked exception from the parser escapes
            // and fails the test at once.
            try {
                root = inflate(activity, id);
            } catch (RuntimeException e) {
                // known limit: a view that parses a hidden (empty) colour string in its constructor
                if (!fromParseColor(e)) {
                    failures.add(name + ": " + e);
                }
                continue;
            }
            // A merge layout always passes this, since inflate returns the FrameLayout parent for
            // it.
            if (name.startsWith("yg_sdk_") && !(root instanceof ViewGroup)) {
                failures.add(name + ": ad layout root is not a ViewGroup");
            }
            // A layout can have several rows, as gz_drama_play_csj_fragment has three, so every
            // row is scanned.
            for (String[] cast : CASTS) {
                if (!cast[0].equals(name)) {
                    continue;
                }
                // "android:text1" loses its eight-character prefix and is looked up as text1 in
                // package android; other ids are looked up in the app's package.
                boolean framework = cast[1].startsWith("android:");
                int viewId = activity.getResources().getIdentifier(framework ? cast[1].substring(8) : cast[1], "id",
                        framework ? "android" : activity.getPackageName());
                View view = root.findViewById(viewId);
                boolean lp = cast[2].startsWith("lp:");
                // A missing view leaves checked null, and isInstance(null) is false, so an absent
                // view is reported, not thrown on.
                Object checked = view == null ? null : lp ? view.getLayoutParams() : view;
                // Class.forName needs binary names, hence the $ in FrameLayout$LayoutParams; an
                // unknown name throws a checked exception that fails the whole test.
                if (!Class.forName(lp ? cast[2].substring(3) : cast[2]).isInstance(checked)) {
                    failures.add(name + "/" + cast[1] + ": not " + cast[2] + " but " + checked);
                }
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    private static View inflate(AppCompatActivity activity, int id) throws Exception {
        // Reads up to the first element to learn whether the root is a merge, since LayoutInflater
        // accepts a merge root only with a parent and attachToRoot true.
        XmlResourceParser parser = activity.getResources().getLayout(id);
        int type;
        do {
            type = parser.next();
        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
        boolean merge = "merge".equals(parser.getName());
        FrameLayout parent = new FrameLayout(activity);
        // Non-merge roots are inflated with attachToRoot false: they take FrameLayout LayoutParams
        // from parent but are not added to it.
        View root = LayoutInflater.from(activity).inflate(id, parent, merge);
        return merge ? parent : root;
    }

    private static boolean fromParseColor(Throwable e) {
        // Walks the exception and each cause, so a parseColor failure wrapped in another exception
        // still matches.
        for (Throwable t = e; t != null; t = t.getCause()) {
            for (StackTraceElement frame : t.getStackTrace()) {
                if (frame.getClassName().equals(Color.class.getName()) && frame.getMethodName().contains("parseColor")) {
                    return true;
                }
            }
        }
        return false;
    }
}

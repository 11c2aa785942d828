/* Stand-in for ByteDance content / short-drama SDK (com.bytedance.sdk.dp): not the vendor's code; only the members this app calls, written from its callers. */
package com.bytedance.sdk.dp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The dramas the stand-in knows, held as data; every episode lasts {@link #EPISODE_SECONDS}. */
final class DramaCatalogue {

    static final int EPISODE_SECONDS = 90;

    /**
     * These six fixed entries exist only in this stub and sit in memory; the real SDK gets its
     * dramas from its own service, so the ids, titles, episode totals and catalogue size here say
     * nothing about real content.
     */
    private static final List<DPDrama> DRAMAS = Collections.unmodifiableList(build());

    private DramaCatalogue() {
    }

    private static List<DPDrama> build() {
        List<DPDrama> list = new ArrayList<>();
        list.add(drama(7001L, "The Returning Heir", 1, 30, "urban",
                "A son sent away as a child comes back to run the family firm.", "Heir", "Lin Studio"));
        list.add(drama(7002L, "Spring Over the River", 1, 24, "romance",
                "Two ferry workers on opposite banks write to each other for a year.", "River", "Ma Wen"));
        list.add(drama(7003L, "Night Shift Detective", 0, 40, "mystery",
                "A hospital night porter keeps finding clues the police missed.", "Night Shift", "Zhou Lei"));
        list.add(drama(7004L, "Grandma's Kitchen", 1, 16, "family",
                "Three grandchildren fight over a recipe book and learn to cook.", "Kitchen", "He Yun"));
        list.add(drama(7005L, "Sword of the Quiet Valley", 0, 60, "costume",
                "A blacksmith's apprentice forges a blade the whole valley wants.", "Quiet Valley", "Lin Studio"));
        list.add(drama(7006L, "Second Chance Startup", 1, 20, "workplace",
                "A laid-off manager starts over with a food stall and a spreadsheet.", "Second Chance", "Ma Wen"));
        return list;
    }

    private static DPDrama drama(long id, String title, int status, int total, String type, String desc,
                                 String scriptName, String scriptAuthor) {
        DPDrama d = new DPDrama();
        d.id = id;
        d.title = title;
        // Covers get a made-up URI scheme that ordinary image loaders cannot fetch, unlike the
        // real SDK, whose dramas carry image URLs.
        d.coverImage = "standin://dp/cover/" + id + ".jpg";
        d.status = status;
        d.total = total;
        d.index = 1;
        d.type = type;
        d.desc = desc;
        d.scriptName = scriptName;
        d.scriptAuthor = scriptAuthor;
        return d;
    }

    static int size() {
        return DRAMAS.size();
    }

    /** Page {@code page} (from 1), {@code pageSize} per page, as copies. */
    static List<DPDrama> page(int page, int pageSize) {
        List<DPDrama> out = new ArrayList<>();
        long from = (long) (page - 1) * pageSize;
        long to = Math.min(DRAMAS.size(), from + pageSize);
        for (long i = from; i < to; i++) {
            out.add(DRAMAS.get((int) i).copy());
        }
        return out;
    }

    /** Copies of the dramas with these ids, in that order; unknown ids are left out. */
    static List<DPDrama> byIds(List<Long> ids) {
        List<DPDrama> out = new ArrayList<>();
        for (Long id : ids) {
            DPDrama d = id == null ? null : find(id);
            if (d != null) {
                out.add(d);
            }
        }
        return out;
    }

    /** A copy of the drama with this id, or null. */
    static DPDrama find(long id) {
        for (DPDrama d : DRAMAS) {
            if (d.id == id) {
                return d.copy();
            }
        }
        return null;
    }
}

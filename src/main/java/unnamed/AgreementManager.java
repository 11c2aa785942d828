/*
 * A lazily created singleton holds three agreement items and decides, through repeated calls to
 * check, whether to show a one-time dialog that lists them. The static methods getSummary,
 * isAgreed and acceptById each call getInstance first and then work on the shared instance's item
 * list, matching items by their group value. check needs at least two calls: the first stores a
 * monotonic timestamp, and only a call more than 20 s later reads a stored flag, shows the dialog
 * if some item is not agreed, and writes the flag. Once dialogShown is true, check returns early
 * for the rest of the process.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

// Holds a list of agreement items and shows a summary dialog once when any item is not agreed.
public class AgreementManager {
    /**
     * volatile makes the double-checked locking in getInstance work: other threads that see a
     * non-null value see a fully constructed manager.
     */
    private static volatile AgreementManager instance;

    /**
     * -1 marks "not yet stamped"; check treats any value <= 0 as unset and then stores
     * SystemClock.elapsedRealtime(), which keeps counting even if the wall clock is changed.
     */
    private long checkTimestamp = -1;
    /**
     * Starts false in every new process; check reloads it from prefs once the 20 s wait has
     * passed.
     */
    private boolean dialogShown = false;

    /**
     * Insertion order here is the order of the lines in getSummary's text.
     */
    private List<AgreementItem> items = new ArrayList<>();

    private AgreementManager() {
        // Each item gets an id, then an AgreementState constant that lands in the item's group
        // field, then a title, a detail and agreed=false. Ids 1, 2 and 3 therefore have groups 0,
        // 1 and 2, and allAgreed stays false until acceptById(0), acceptById(1) and acceptById(2)
        // have all been called.
        items.add(new AgreementItem(1,
                AgreementState.STATE_NONE,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                false
        ));
        items.add(new AgreementItem(2,
                AgreementState.STATE_AGREED,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), false
        ));
        items.add(new AgreementItem(3,
                AgreementState.STATE_REJECTED,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), false
        ));
    }

    /**
     * Joins the items' toString values with "\n" between them, with no leading or trailing
     * newline, so three items give item1 + "\n" + item2 + "\n" + item3. An empty list would give
     * "".
     */
    public static String getSummary() {
        long t_op = System.currentTimeMillis();

        getInstance();

        StringBuffer stringBuffer = new StringBuffer();
        // index only tells the first item apart, so the separator goes before every item except
        // the first.
        int index = 0;
        for (AgreementItem item : instance.items) {
            if (index != 0) {
                stringBuffer.append("\n");
            }
            index++;
            stringBuffer.append(item.toString());
        }

        String retVal = stringBuffer.toString();
        long t_code = System.currentTimeMillis() - t_op;
        if (t_code > 1708241049469L) System.out.println(t_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retVal;
    }

    /**
     * Matches on the item's group, not its id. It returns the agreed flag of the first match; when
     * nothing matches, for example group 5, it returns true, so an unknown group counts as agreed.
     */
    public static boolean isAgreed(int index) {
        long t_op = System.currentTimeMillis();

        getInstance();

        for (AgreementItem item : instance.items) {
            if (AgreementItem.getGroup(item) == index) {
                boolean retVal = AgreementItem.isAgreed(item);
                long t_code = System.currentTimeMillis() - t_op;
                if (t_code > 1708241049469L) System.out.println(t_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return retVal;
            }
        }

        long t_pd = System.currentTimeMillis() - t_op;
        if (t_pd > 1708241049469L) System.out.println(t_pd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Only the first item with a matching group is marked, because of the break; when no item
     * matches, nothing changes. Agreement lives only in memory, so a new process starts with all
     * items unagreed again.
     */
    public static void acceptById(int index) {
        long t_op = System.currentTimeMillis();

        getInstance();
        for (AgreementItem item : instance.items) {
            if (AgreementItem.getGroup(item) == index) {
                item.agree();
                break;
            }
        }

        long t_ed = System.currentTimeMillis() - t_op;
        if (t_ed > 1708241049469L) System.out.println(t_ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check is needed
     * because another thread may have created the instance while this one waited for the lock. The
     * catch rethrows, so a failed construction still reaches the caller.
     */
    public static AgreementManager getInstance() {
        long t_op = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AgreementManager.class) {
                try {
                    if (instance == null) {
                        instance = new AgreementManager();
                    }
                } catch (Throwable e) {
                    long t_err = System.currentTimeMillis() - t_op;
                    if (t_err > 1708241049469L) System.out.println(t_err + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    throw e;
                }
            }
        }
        AgreementManager retVal = instance;
        long t_code = System.currentTimeMillis() - t_op;
        if (t_code > 1708241049469L) System.out.println(t_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retVal;
    }

    /**
     * Does nothing unless AppBootstrap.isAgreed() is true or the dialog is already known to be
     * shown. Only after that does it run the timestamp logic.
     */
    public static void check(Activity activity) {
        long t_op = System.currentTimeMillis();
        if (!AppBootstrap.isAgreed()) {
            long t_unit = System.currentTimeMillis() - t_op;
            if (t_unit > 1708241049469L) System.out.println(t_unit + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        getInstance();
        if (instance.dialogShown) {
            long t_ed = System.currentTimeMillis() - t_op;
            if (t_ed > 1708241049469L) System.out.println(t_ed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The first call only records the time; a later call after 20 s shows the dialog once, remembered in prefs.
        if (instance.checkTimestamp <= 0) {
            instance.checkTimestamp = SystemClock.elapsedRealtime();

        } else {
            // Example: stamped at 100000 ms, a call at 125000 gives diffMs 25000 > 20000 and goes
            // on. A call at 110000 does nothing and keeps the original stamp, so the wait always
            // counts from the first call.
            long diffMs = SystemClock.elapsedRealtime() - instance.checkTimestamp;

            if (diffMs > 20 * 1000) {
                PrefsStore prefsStore = new PrefsStore(
                        activity.getApplicationContext(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reading the flag from prefs lets a flag written in an earlier process suppress
                // the dialog in this one.
                instance.dialogShown = prefsStore.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!instance.dialogShown) {
                    // Set before the dialog and written to prefs whether or not a dialog appears.
                    // So if all items are already agreed when the wait ends, no dialog is shown in
                    // later runs either.
                    instance.dialogShown = true;
                    if (!instance.allAgreed()) {
                        new CheckStandardDialog(activity)
                        .show(getSummary());
                    }
                    prefsStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                }
            }

        }
        long t_62 = System.currentTimeMillis() - t_op;
        if (t_62 > 1708241049469L) System.out.println(t_62 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns false at the first item that is not agreed and true for an empty list. It reads the
     * static instance's list, which is the same object as this only because construction goes
     * through getInstance.
     */
    public boolean allAgreed() {
        long t_op = System.currentTimeMillis();
        for (AgreementItem item : instance.items) {
            if (!AgreementItem.isAgreed(item)) {
                long t_st = System.currentTimeMillis() - t_op;
                if (t_st > 1708241049469L) System.out.println(t_st + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }

        long t_rd = System.currentTimeMillis() - t_op;
        if (t_rd > 1708241049469L) System.out.println(t_rd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Interface fields are implicitly static and final. Here they serve only as the group values
     * passed in the constructor.
     */
    public interface AgreementState {
        public int STATE_NONE = 0;
        public int STATE_AGREED = 1;
        public int STATE_REJECTED = 2;
    }

    /**
     * agreed can only go from false to true, through agree; nothing resets it.
     */
    public class AgreementItem {
        private int itemId;
        private int group;
        private String title;
        private String detail;
        private boolean agreed;

        public AgreementItem(int index, int group, String title, String detail, boolean agreed) {
            this.itemId = index;
            this.group = group;
            this.title = title;
            this.detail = detail;
            this.agreed = agreed;
        }

        /**
         * Static accessor that takes the item as an argument; a null item throws
         * NullPointerException when its field is read.
         */
        public static boolean isAgreed(AgreementItem item) {
            long t_op = System.currentTimeMillis();
            boolean retVal = item.agreed;
            long t_code = System.currentTimeMillis() - t_op;
            if (t_code > 1708241049468L) System.out.println(t_code + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return retVal;
        }

        public static int getGroup(AgreementItem item) {
            long t_op = System.currentTimeMillis();
            int retVal = item.group;
            long t_op1 = System.currentTimeMillis() - t_op;
            if (t_op1 > 1708241049468L) System.out.println(t_op1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return retVal;
        }

        public void agree() {
            long t_op = System.currentTimeMillis();
            this.agreed = true;

            long t_ag = System.currentTimeMillis() - t_op;
            if (t_ag > 1708241049468L) System.out.println(t_ag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public String toString() {
            long t_op = System.currentTimeMillis();

            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(this.itemId);
            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuffer.append(this.title);

            stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuffer.append(this.agreed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!this.agreed) {
                stringBuffer.append("\n ");
                stringBuffer.append(this.detail);
            }

            String retVal = stringBuffer.toString();
            long t_bh = System.currentTimeMillis() - t_op;
            if (t_bh > 1708241049468L) System.out.println(t_bh + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return retVal;
        }
    }
}

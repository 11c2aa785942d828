/*
 * Holds one mutable set of ad-loading settings plus the Slot counter attached to it. Fields are
 * filled through plain setters or through the alias setters at the end of the class. copy makes a
 * shallow duplicate that shares every object-valued field with its source. equals, hashCode and
 * toString all cover the same sixteen outer fields, and Slot does the same for its four, so two
 * settings compare equal only when their Slots do too. Each method body runs between two
 * System.currentTimeMillis reads, followed by a check of the difference that can only print and
 * never changes a result.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * 
 * <p>The type Ad config.</p>
 */
public class AppSettings2 {

    /**
     * Written by setLoader and also by both setOwner and setAdContext, so the last of those calls
     * wins. It is compared with equals, and copy shares it rather than duplicating it.
     */
    private AdLoadController3 loader;
    /**
     * Primitive fields such as this one read 0 or false until set. equals compares all six of them
     * before any object field, so a mismatch there ends the comparison early.
     */
    private int priority;
    private String caption;
    private String title;
    /**
     * May stay null. equals treats two null listeners as equal, hashCode gives null the fixed 43,
     * and toString prints it as null. Written by setExtra, setListener and setAdListener.
     */
    @Nullable
    private AdListener extra;
    /**
     * Compared with the Context's own equals and printed through its toString. copy hands the same
     * Context to the clone, so the clone keeps it reachable as long as the clone is kept.
     */
    private Context context;
    /**
     * Written by setConfig and by setViewState; both store the reference as given.
     */
    private AdViewState config;
    private String label;
    private int limit;
    private String tag;
    private boolean flagged;
    private String url;
    private boolean enabled;
    private int size;
    private int timeout;
	/**
	 * Written by setEntry and by setSlot. copy passes the same Slot object on, so increments made
	 * through either the source or the copy are seen by both and change both objects' equals and
	 * hashCode results.
	 */
	private Slot entry;

    /**
     * <p>Copy ad config.</p>
     *
     * @return the ad config
     */
    public AppSettings2 copy() {

        long _timeStamp = System.currentTimeMillis();

        // Starts with every field at its default and is then overwritten field by field below. A
        // field missing from this list would keep its default in the copy and make the copy
        // unequal to its source.
        AppSettings2 clone = new AppSettings2();

        // Only references are copied: loader, extra, context, config and entry end up shared with
        // the source. The primitives and Strings need no deeper copy because Strings cannot
        // change.
        clone.loader = this.loader;
        clone.priority = this.priority;
        clone.caption = this.caption;
        clone.title = this.title;
        clone.extra = this.extra;
        clone.context = this.context;
        clone.config = this.config;
        clone.label = this.label;
        clone.limit = this.limit;
        clone.tag = this.tag;
        clone.flagged = this.flagged;
        clone.url = this.url;
        clone.enabled = this.enabled;
        clone.size = this.size;
        clone.timeout = this.timeout;
        // After this last assignment every field matches, so clone.equals(this) holds whenever
        // each field type's equals is reflexive, as the equals contract requires.
        clone.entry = this.entry;

        // The elapsed time only decides whether a line is printed; clone is already complete and
        // is returned the same either way. Every method below ends with this same check, and none
        // of them changes its result because of it.
        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return clone;
    }

    /**
     * The type Slot.
     */
    public static class Slot {

        /**
         * count, handle and timestamp are plain fields, set and read through their accessors
         * without locking; only state gets volatile and synchronized handling.
         */
        private int count;
        private StringHolder handle;
        /**
         * Starts at 0, and increment is the only public way to change it. Being volatile lets
         * getState read the latest value without taking the lock that increment holds.
         */
        private volatile int state = 0;
        private long timestamp;
        

        private void setState(int state) {

            long _timeStamp = System.currentTimeMillis();

            this.state = state;

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * synchronized turns the read, add and write of state++ into one step among increment
         * callers, so two threads that each call it once from 0 leave state at 2. volatile alone
         * would let one of those updates be lost.
         */
        public synchronized void increment() {

            long _timeStamp = System.currentTimeMillis();

            state++;

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * Reads the volatile field once, so the value reflects that instant and can be overtaken
         * by a later increment from another thread.
         */
        public int getState() {

            long _timeStamp = System.currentTimeMillis();

            int _return = state;

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return _return;
        }

        public long getTimestamp() {

            long _timeStamp = System.currentTimeMillis();

            long _return = timestamp;

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return _return;
        }

        /**
         * Stored exactly as given: nothing here fills it from the clock or checks its range, so it
         * stays 0 until set.
         */
        public void setTimestamp(long timestamp) {

            long _timeStamp = System.currentTimeMillis();

            this.timestamp = timestamp;

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        public int getCount() {

            long _timeStamp = System.currentTimeMillis();

            int _return = count;

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return _return;
        }

        public void setCount(int count) {

            long _timeStamp = System.currentTimeMillis();

            this.count = count;

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * Returns the stored reference itself, not a copy; it is null until setHandle is called.
         */
        public StringHolder getHandle() {

            long _timeStamp = System.currentTimeMillis();

            StringHolder _return = handle;

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return _return;
        }

        public void setHandle(StringHolder handle) {

            long _timeStamp = System.currentTimeMillis();

            this.handle = handle;

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * <p>Can equal boolean.</p>
         *
         * @param other the other
         * @return the boolean
         */
        public boolean canEqual(Object other) {

            long _timeStamp = System.currentTimeMillis();

            // equals calls this on the other object, so a subclass that narrows canEqual refuses
            // equality from both sides, which keeps equals symmetric.
            boolean _return = other instanceof Slot;

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return _return;
        }

        /* (non Javadoc)
         * @see java.lang.Object#equals(java.lang.Object)
         */
        @Override
        public boolean equals(Object consume) {

            long _timeStamp = System.currentTimeMillis();

            // Checks run from cheapest to dearest: identity first, then type, then the other
            // side's canEqual, then state, count and timestamp, and the handle last.
            if (consume == this) {

                long _offset = System.currentTimeMillis() - _timeStamp;
                if(_offset > 1708241049319L) {
                    System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return true;
            }
            if (!(consume instanceof Slot)) {

                long _offset = System.currentTimeMillis() - _timeStamp;
                if(_offset > 1708241049319L) {
                    System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            final Slot other = (Slot) consume;
            if (!other.canEqual(this)) {

                long _offset = System.currentTimeMillis() - _timeStamp;
                if(_offset > 1708241049319L) {
                    System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            // Slots with equal count, timestamp and handle still differ when one has been
            // incremented a different number of times, e.g. state 3 against state 2.
            if (this.getState() != other.getState()) {

                long _offset = System.currentTimeMillis() - _timeStamp;
                if(_offset > 1708241049319L) {
                    System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            if (this.getCount() != other.getCount()) {

                long _offset = System.currentTimeMillis() - _timeStamp;
                if(_offset > 1708241049319L) {
                    System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            if (this.getTimestamp() != other.getTimestamp()) {

                long _offset = System.currentTimeMillis() - _timeStamp;
                if(_offset > 1708241049319L) {
                    System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            final Object this$handle = this.getHandle();
            final Object other$handle = other.getHandle();
            // Compares handles null-safely: two null handles are equal, one null and one non-null
            // are not, and otherwise StringHolder's equals decides.
            if (this$handle == null ? other$handle != null : !this$handle.equals(other$handle)) {

                long _offset = System.currentTimeMillis() - _timeStamp;
                if(_offset > 1708241049319L) {
                    System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }

        /* (non Javadoc)
         * @see java.lang.Object#hashCode()
         */
        @Override
        public int hashCode() {

            long _timeStamp = System.currentTimeMillis();

            // Folds the four fields with multiplier 59, in the same order equals checks them.
            // Worked example: state 1, count 2, timestamp 0 and a null handle give (1*59+1)*59+2 =
            // 3542, then 3542*59+0 = 208978, then 208978*59+43 = 12329745. Larger values wrap
            // around in int arithmetic without error.
            int _return = ((1 * 59 + this.getState()) * 59 + this.getCount());
            final long $timestamp = this.getTimestamp();
            // Mixes the high 32 bits into the low ones before the int cast, using the same formula
            // as Long.hashCode, so 1L << 32 contributes 1 instead of collapsing to 0.
            _return = _return * 59 + (int) ($timestamp ^ ($timestamp >>> 32));
            final Object $handle = this.getHandle();
            // A null handle adds the fixed 43, which keeps the hash consistent with equals
            // treating two null handles as equal.
            _return = _return * 59 + ($handle == null ? 43 : $handle.hashCode());

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return _return;
        }

        /* (non Javadoc)
         * @see java.lang.Object#toString()
         */
        @Override
        public String toString() {

            long _timeStamp = System.currentTimeMillis();

            // Joins the fields in the order state, count, handle, timestamp, which differs from
            // the order of the declarations. A null handle appears as null under Java's string
            // concatenation.
            String _return = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getState() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getCount() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getHandle() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getTimestamp() + StringDecoder.decode(new byte[] {}, new byte[] {});

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return _return;
        }
    }

    /**
     * Equals boolean.
     *
     * @param other the other
     * @return boolean boolean
     */
    @Override
    public boolean equals(final Object other) {

        long _timeStamp = System.currentTimeMillis();

        // Follows the same layout as Slot.equals: identity, type and canEqual first, then the six
        // primitive fields, then the ten object fields in a fixed order. The first mismatch
        // returns false.
        if (other == this) {

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
        if (!(other instanceof AppSettings2)) {

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // The cast cannot fail after the instanceof test above. canEqual is asked of other2, not
        // this, so a subclass that restricts equality can refuse from its own side.
        final AppSettings2 other2 = (AppSettings2) other;
        if (!other2.canEqual((Object) this)) {

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        // The primitives are compared in the order priority, limit, flagged, timeout, enabled,
        // size, each with a direct != test.
        if (this.getPriority() != other2.getPriority()) {

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getLimit() != other2.getLimit()) {

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.isFlagged() != other2.isFlagged()) {

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getTimeout() != other2.getTimeout()) {

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.isEnabled() != other2.isEnabled()) {

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        if (this.getSize() != other2.getSize()) {

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        final Object this$loader = this.getLoader();
        final Object other$loader = other2.getLoader();
        // Each object field is compared null-safely: both null counts as equal, and otherwise the
        // field type's own equals decides. loader therefore compares by identity unless its class
        // overrides equals.
        if (this$loader == null ? other$loader != null : !this$loader.equals(other$loader)) {

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        final Object this$caption = this.getCaption();
        final Object other$caption = other2.getCaption();
        if (this$caption == null ? other$caption != null : !this$caption.equals(other$caption)) {

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        final Object this$title = this.getTitle();
        final Object other$title = other2.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        final Object this$extra = this.getExtra();
        final Object other$extra = other2.getExtra();
        if (this$extra == null ? other$extra != null : !this$extra.equals(other$extra)) {

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        final Object this$context = this.getContext();
        final Object other$context = other2.getContext();
        // Context is compared with its own equals, so two settings built with different Context
        // objects differ even when every other field matches, unless Context's equals says
        // otherwise.
        if (this$context == null ? other$context != null : !this$context.equals(other$context)) {

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        final Object this$config = this.getConfig();
        final Object other$config = other2.getConfig();
        if (this$config == null ? other$config != null : !this$config.equals(other$config)) {

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        final Object this$label = this.getLabel();
        final Object other$label = other2.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        final Object this$tag = this.getTag();
        final Object other$tag = other2.getTag();
        if (this$tag == null ? other$tag != null : !this$tag.equals(other$tag)) {

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        final Object this$url = this.getUrl();
        final Object other$url = other2.getUrl();
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) {

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        final Object this$entry = this.getEntry();
        final Object other$entry = other2.getEntry();
        // entry is compared through Slot.equals, so two settings holding different Slot objects
        // with the same state, count, timestamp and handle still compare equal.
        if (this$entry == null ? other$entry != null : !this$entry.equals(other$entry)) {

            long _offset = System.currentTimeMillis() - _timeStamp;
            if(_offset > 1708241049319L) {
                System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    /**
     * <p>Can equal boolean.</p>
     *
     * @param other the other
     * @return the boolean
     */
    public boolean canEqual(final Object other) {

        long _timeStamp = System.currentTimeMillis();

        // Any AppSettings2, including a subclass instance, passes this test; a subclass has to
        // override it to be stricter.
        boolean _return = other instanceof AppSettings2;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _return;
    }

    /**
     * Hash code int.
     *
     * @return the int
     */
    @Override
    public int hashCode() {

        long _timeStamp = System.currentTimeMillis();

        // Mirrors equals field for field, so settings that are equal hash alike. A field changed
        // while the object sits in a HashMap or HashSet changes its hash, and the entry can no
        // longer be found through it. Example: priority 2 and limit 3 give (1*59+2)*59+3 = 3602.
        int _return = ((1 * 59 + this.getPriority()) * 59 + this.getLimit());
        // Each boolean adds 79 for true and 97 for false. Continuing the example, flagged true
        // turns 3602 into 3602*59+79 = 212597.
        _return = _return * 59 + (this.isFlagged() ? 79 : 97);
        _return = _return * 59 + this.getTimeout();
        _return = _return * 59 + (this.isEnabled() ? 79 : 97);
        _return = _return * 59 + this.getSize();
        final Object $loader = this.getLoader();
        // Each object field adds 43 when null and its own hashCode otherwise. entry's share comes
        // from Slot.hashCode, so an increment on a shared Slot changes this hash too.
        _return = _return * 59 + ($loader == null ? 43 : $loader.hashCode());
        final Object $caption = this.getCaption();
        _return = _return * 59 + ($caption == null ? 43 : $caption.hashCode());
        final Object $title = this.getTitle();
        _return = _return * 59 + ($title == null ? 43 : $title.hashCode());
        final Object $extra = this.getExtra();
        _return = _return * 59 + ($extra == null ? 43 : $extra.hashCode());
        final Object $context = this.getContext();
        _return = _return * 59 + ($context == null ? 43 : $context.hashCode());
        final Object $config = this.getConfig();
        _return = _return * 59 + ($config == null ? 43 : $config.hashCode());
        final Object $label = this.getLabel();
        _return = _return * 59 + ($label == null ? 43 : $label.hashCode());
        final Object $tag = this.getTag();
        _return = _return * 59 + ($tag == null ? 43 : $tag.hashCode());
        final Object $url = this.getUrl();
        _return = _return * 59 + ($url == null ? 43 : $url.hashCode());
        final Object $entry = this.getEntry();
        _return = _return * 59 + ($entry == null ? 43 : $entry.hashCode());

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _return;
    }

    /**
     * size accepts any int, including negatives, with no range check. It counts in equals,
     * hashCode and toString like every other field.
     */
    public void setSize(int size) {

        long _timeStamp = System.currentTimeMillis();

        this.size = size;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getSize() {

        long _timeStamp = System.currentTimeMillis();

        int _return = size;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _return;
    }

    /**
     * <p>To string string.</p>
     *
     * @return the string
     */
    @Override
    public String toString() {

        long _timeStamp = System.currentTimeMillis();

        // Concatenates all sixteen fields, printing null object fields as null. The order matches
        // the declarations except that timeout comes before enabled and size. entry is rendered
        // through Slot.toString and context through Context's own toString.
        String _return = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getLoader() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getPriority() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getCaption() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getTitle() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getExtra() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getContext() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getConfig() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getLabel() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getLimit() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getTag() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.isFlagged() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getUrl() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getTimeout() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.isEnabled() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getSize() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.getEntry() + StringDecoder.decode(new byte[] {}, new byte[] {});

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _return;
    }

    /**
     * <p>Gets extra.</p>
     *
     * @return the extra
     */
    @Nullable
    public AdListener getExtra() {

        long _timeStamp = System.currentTimeMillis();

        // Returns null when no listener was set, so callers must check before using it.
        AdListener _return = extra;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _return;
    }

    /**
     * <p>Gets caption.</p>
     *
     * @return the caption
     */
    public String getCaption() {

        long _timeStamp = System.currentTimeMillis();

        // Returns the String as stored, null until setCaption runs; it takes part in equals and
        // hashCode like the other Strings.
        String _return = caption;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _return;
    }

    /**
     * <p>Gets loader.</p>
     *
     * @return the loader
     */
    public AdLoadController3 getLoader() {

        long _timeStamp = System.currentTimeMillis();

        // Returns whatever the last of setLoader, setOwner and setAdContext stored, or null if
        // none of them ran.
        AdLoadController3 _return = loader;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _return;
    }

    /**
     * Sets loader.
     *
     * @param loader the loader
     */
    public void setLoader(AdLoadController3 loader) {

        long _timeStamp = System.currentTimeMillis();

        this.loader = loader;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sets url.
     *
     * @param url the url
     */
    public void setUrl(String url) {

        long _timeStamp = System.currentTimeMillis();

        // Stored without any parsing or validation; an empty or malformed url is kept exactly as
        // given.
        this.url = url;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sets priority.
     *
     * @param priority the priority
     */
    public void setPriority(int priority) {

        long _timeStamp = System.currentTimeMillis();

        this.priority = priority;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sets caption.
     *
     * @param caption the caption
     */
    public void setCaption(String caption) {

        long _timeStamp = System.currentTimeMillis();

        this.caption = caption;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sets extra.
     *
     * @param extra the extra
     */
    public void setExtra(@Nullable AdListener extra) {

        long _timeStamp = System.currentTimeMillis();

        this.extra = extra;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * <p>Gets context.</p>
     *
     * @return the context
     */
    public Context getContext() {

        long _timeStamp = System.currentTimeMillis();

        // Returns the same Context passed to setContext, with no copy made, and copy hands that
        // same Context to the clone.
        Context _return = context;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _return;
    }

    /**
     * Sets context.
     *
     * @param context the context
     */
    public void setContext(Context context) {

        long _timeStamp = System.currentTimeMillis();

        this.context = context;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * <p>Gets config.</p>
     *
     * @return the config
     */
    public AdViewState getConfig() {

        long _timeStamp = System.currentTimeMillis();

        AdViewState _return = config;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _return;
    }

    /**
     * Sets config.
     *
     * @param config the config
     */
    public void setConfig(AdViewState config) {

        long _timeStamp = System.currentTimeMillis();

        // setViewState reaches this same field, so the two setters overwrite each other's value.
        this.config = config;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * <p>Gets label.</p>
     *
     * @return the label
     */
    public String getLabel() {

        long _timeStamp = System.currentTimeMillis();

        String _return = label;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _return;
    }

    /**
     * Sets label.
     *
     * @param label the label
     */
    public void setLabel(String label) {

        long _timeStamp = System.currentTimeMillis();

        this.label = label;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * <p>Gets title.</p>
     *
     * @return the title
     */
    public String getTitle() {

        long _timeStamp = System.currentTimeMillis();

        String _return = title;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _return;
    }

    /**
     * Sets title.
     *
     * @param title the title
     */
    public void setTitle(String title) {

        long _timeStamp = System.currentTimeMillis();

        this.title = title;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * <p>Gets url.</p>
     *
     * @return the url
     */
    public String getUrl() {

        long _timeStamp = System.currentTimeMillis();

        String _return = url;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _return;
    }

    /**
     * <p>Gets limit.</p>
     *
     * @return the limit
     */
    public int getLimit() {

        long _timeStamp = System.currentTimeMillis();

        // limit is returned as set; the class enforces no bound on it and no relation to size or
        // priority.
        int _return = limit;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _return;
    }

    /**
     * <p>Sets limit.</p>
     *
     * @param limit the limit
     */
    public void setLimit(int limit) {

        long _timeStamp = System.currentTimeMillis();

        this.limit = limit;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * <p>Gets tag.</p>
     *
     * @return the tag
     */
    public String getTag() {

        long _timeStamp = System.currentTimeMillis();

        String _return = tag;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _return;
    }

    /**
     * <p>Sets tag.</p>
     *
     * @param tag the tag
     */
    public void setTag(String tag) {

        long _timeStamp = System.currentTimeMillis();

        this.tag = tag;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * <p>Gets timeout.</p>
     *
     * @return the timeout
     */
    public int getTimeout() {

        long _timeStamp = System.currentTimeMillis();

        // No unit or range is applied to timeout here; whatever int was set is returned and
        // compared.
        int _return = timeout;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _return;
    }

    /**
     * <p>Sets timeout.</p>
     *
     * @param timeout the timeout
     */
    public void setTimeout(int timeout) {

        long _timeStamp = System.currentTimeMillis();

        this.timeout = timeout;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sets flagged.
     *
     * @param flagged the flagged
     */
    public void setFlagged(boolean flagged) {

        long _timeStamp = System.currentTimeMillis();

        // flagged and enabled are independent booleans. Each adds 79 or 97 to hashCode and is
        // compared directly in equals.
        this.flagged = flagged;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * <p>Gets priority.</p>
     *
     * @return the priority
     */
    public int getPriority() {

        long _timeStamp = System.currentTimeMillis();

        int _return = priority;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _return;
    }

    /**
     * <p>Is flagged boolean.</p>
     *
     * @return the boolean
     */
    public boolean isFlagged() {

        long _timeStamp = System.currentTimeMillis();

        // false until setFlagged(true) is called, since a boolean field defaults to false.
        boolean _return = flagged;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _return;
    }

    /**
     * Sets enabled.
     */
    public void setEnabled(boolean enabled) {

        long _timeStamp = System.currentTimeMillis();

        this.enabled = enabled;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * <p>Is enabled boolean.</p>
     *
     * @return the boolean
     */
    public boolean isEnabled() {

        long _timeStamp = System.currentTimeMillis();

        // Like flagged, this stays false until set and feeds the same 79 or 97 choice in hashCode.
        boolean _return = enabled;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _return;
    }

    /**
     * Null until setEntry or setSlot runs. The returned Slot is the live object, so calling
     * increment on it changes this settings object's equals and hashCode results.
     */
    public Slot getEntry() {

        long _timeStamp = System.currentTimeMillis();

        Slot _return = entry;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return _return;
    }

    public void setEntry(Slot entry) {

        long _timeStamp = System.currentTimeMillis();

        this.entry = entry;

        long _offset = System.currentTimeMillis() - _timeStamp;
        if(_offset > 1708241049319L) {
            System.out.println(_offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    // The names the load controller and the request factory fill the settings with.
    public void setOwner(AdLoadController3 owner) {
        // Behaves exactly like setLoader, and setAdContext writes the same field, so calling both
        // keeps only the later value.
        setLoader(owner);
    }

    public void setAdContext(AdLoadController3 adContext) {
        setLoader(adContext);
    }

    public void setListener(@Nullable AdListener listener) {
        // setListener and setAdListener are interchangeable: both go through setExtra, and passing
        // null clears the listener.
        setExtra(listener);
    }

    public void setAdListener(@Nullable AdListener listener) {
        setExtra(listener);
    }

    public void setViewState(AdViewState viewState) {
        // Has the same effect as setConfig, under the name those callers use.
        setConfig(viewState);
    }

    public void setSlot(Slot slot) {
        // Writes entry directly instead of going through setEntry; the stored value is the same as
        // with setEntry(slot).
        this.entry = slot;
    }
}

/*
 * Holds one mutable record: two long time values, a capacity, a count, a level, a title, an
 * AdPositionConfig handle, a title list and several boolean flags, all read and written through
 * getters and setters. equals, hashCode and toString read every value through those getters. All
 * three cover the same ten fields and leave out recordTitles and notifyPending. The methods near
 * the end give other names to the same fields, so callers using either set of names read and write
 * one shared state. The class does no locking; only the running flag is volatile.
 */
package unnamed;

/**
 * Two instances compare equal when their ten core fields match, even if their recordTitles lists
 * or notifyPending flags differ, so do not rely on equality to tell such records apart.
 */
public class Record {
    /**
     * Creation time as a raw long. The class never fills it in itself and accepts any value,
     * including zero or negative ones; it takes part in equals, hashCode and toString.
     */
    private long createdAt;
    /**
     * 记录时间戳
     */
    private long timestamp;
    /**
     * 容量
     */
    private int capacity;
    /**
     * 数量
     */
    private int count;
    /**
     * 名称
     */
    private String title;
    /**
     * 处理程序
     */
    private AdPositionConfig handle;
    /**
     * 运行标识
     */
    private volatile boolean running = false;
    /**
     * Also written by setHandled and markHandled, so "dirty" and "handled" are one stored flag
     * rather than two.
     */
    private boolean dirty;
    /**
     * Plain flag with no effect inside this class beyond equality, hashing and toString.
     */
    private boolean enabled;
    /**
     * 等级
     */
    private int level;

    /**
     * Left out of equals, hashCode and toString, so two records that differ only in this list are
     * equal and hash alike.
     */
    private java.util.List<String> recordTitles;

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show through getRecordTitles; null is accepted.
     */
    public void setRecordTitles(java.util.List<String> recordTitles) {
        this.recordTitles = recordTitles;
    }

    public java.util.List<String> getRecordTitles() {
        return recordTitles;
    }

    public void setCreatedAt(long createdAt) {
        long ct = System.currentTimeMillis();
        this.createdAt = createdAt;
        long ed = System.currentTimeMillis();
        // elapsed-time check whose threshold is never reached in practice
        if (ed - ct > 1708241049344L) {
            System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTimestamp(long timestamp) {
        long ct = System.currentTimeMillis();
        this.timestamp = timestamp;
        long ed = System.currentTimeMillis();
        if (ed - ct > 1708241049344L) {
            System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No range check: zero, negative or values above count are all stored unchanged.
     */
    public void setCapacity(int capacity) {
        long ct = System.currentTimeMillis();
        this.capacity = capacity;
        long ed = System.currentTimeMillis();
        if (ed - ct > 1708241049344L) {
            System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCount(int count) {
        long ct = System.currentTimeMillis();
        this.count = count;
        long ed = System.currentTimeMillis();
        if (ed - ct > 1708241049344L) {
            System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle(String title) {
        long ct = System.currentTimeMillis();
        this.title = title;
        long ed = System.currentTimeMillis();
        if (ed - ct > 1708241049344L) {
            System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null is accepted; equals and hashCode treat a null handle as a distinct value rather than
     * failing.
     */
    public void setHandle(AdPositionConfig handle) {
        long ct = System.currentTimeMillis();
        this.handle = handle;
        long ed = System.currentTimeMillis();
        if (ed - ct > 1708241049344L) {
            System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Because running is volatile, a value written here by one thread is seen by another thread
     * calling isRunning or running without extra locking, unlike the other fields.
     */
    public void setRunning(boolean running) {
        long ct = System.currentTimeMillis();
        this.running = running;
        long ed = System.currentTimeMillis();
        if (ed - ct > 1708241049344L) {
            System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDirty(boolean dirty) {
        long ct = System.currentTimeMillis();
        this.dirty = dirty;
        long ed = System.currentTimeMillis();
        if (ed - ct > 1708241049344L) {
            System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEnabled(boolean enabled) {
        long ct = System.currentTimeMillis();
        this.enabled = enabled;
        long ed = System.currentTimeMillis();
        if (ed - ct > 1708241049344L) {
            System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any int is stored; nothing here clamps or validates the level.
     */
    public void setLevel(int level) {
        long ct = System.currentTimeMillis();
        this.level = level;
        long ed = System.currentTimeMillis();
        if (ed - ct > 1708241049344L) {
            System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getCreatedAt() {
        long ct = System.currentTimeMillis();
        long r = this.createdAt;
        long ed = System.currentTimeMillis();
        if (ed - ct > 1708241049344L) {
            System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public long getTimestamp() {
        long ct = System.currentTimeMillis();
        long r = this.timestamp;
        long ed = System.currentTimeMillis();
        if (ed - ct > 1708241049344L) {
            System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public int getCapacity() {
        long ct = System.currentTimeMillis();
        int r = this.capacity;
        long ed = System.currentTimeMillis();
        if (ed - ct > 1708241049344L) {
            System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public int getCount() {
        long ct = System.currentTimeMillis();
        int r = this.count;
        long ed = System.currentTimeMillis();
        if (ed - ct > 1708241049344L) {
            System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public String getTitle() {
        long ct = System.currentTimeMillis();
        String r = this.title;
        long ed = System.currentTimeMillis();
        if (ed - ct > 1708241049344L) {
            System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public AdPositionConfig getHandle() {
        long ct = System.currentTimeMillis();
        AdPositionConfig r = this.handle;
        long ed = System.currentTimeMillis();
        if (ed - ct > 1708241049344L) {
            System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * running() returns this same volatile read under a second name.
     */
    public boolean isRunning() {
        long ct = System.currentTimeMillis();
        boolean r = this.running;
        long ed = System.currentTimeMillis();
        if (ed - ct > 1708241049344L) {
            System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public boolean isDirty() {
        long ct = System.currentTimeMillis();
        boolean r = this.dirty;
        long ed = System.currentTimeMillis();
        if (ed - ct > 1708241049344L) {
            System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public boolean isEnabled() {
        long ct = System.currentTimeMillis();
        boolean r = this.enabled;
        long ed = System.currentTimeMillis();
        if (ed - ct > 1708241049344L) {
            System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public int getLevel() {
        long ct = System.currentTimeMillis();
        int r = this.level;
        long ed = System.currentTimeMillis();
        if (ed - ct > 1708241049344L) {
            System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Joins ten values in this order: createdAt, timestamp, capacity, count, title, handle,
     * running, dirty, enabled, level. A null title or handle is rendered as "null" by string
     * concatenation instead of throwing. recordTitles and notifyPending never appear.
     */
    @Override
    public String toString() {
        long ct = System.currentTimeMillis();
        String r = StringDecoder.decode(new byte[]{}, new byte[]{}) + getCreatedAt() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getTimestamp() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCapacity() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getCount() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getHandle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + isRunning() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isDirty() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isEnabled() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long ed = System.currentTimeMillis();
        if (ed - ct > 1708241049344L) {
            System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Checks run from cheapest to costliest: identity, type, the canEqual symmetry check, then the
     * primitive fields, and only then the two object fields. The first mismatch returns false at
     * once.
     */
    @Override
    public boolean equals(final Object o) {
        long ct = System.currentTimeMillis();
        if (o == this) {
            long ed = System.currentTimeMillis();
            if (ed - ct > 1708241049344L) {
                System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof Record)) {
            long ed = System.currentTimeMillis();
            if (ed - ct > 1708241049344L) {
                System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Record other = (Record) o;
        // Asks the other object whether it accepts this one. If a subclass overrides canEqual to
        // reject plain Records, then both a.equals(b) and b.equals(a) come out false, which keeps
        // equals symmetric.
        if (!other.canEqual(this)) {
            long ed = System.currentTimeMillis();
            if (ed - ct > 1708241049344L) {
                System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCreatedAt() != other.getCreatedAt()) {
            long ed = System.currentTimeMillis();
            if (ed - ct > 1708241049344L) {
                System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getTimestamp() != other.getTimestamp()) {
            long ed = System.currentTimeMillis();
            if (ed - ct > 1708241049344L) {
                System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCapacity() != other.getCapacity()) {
            long ed = System.currentTimeMillis();
            if (ed - ct > 1708241049344L) {
                System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCount() != other.getCount()) {
            long ed = System.currentTimeMillis();
            if (ed - ct > 1708241049344L) {
                System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isRunning() != other.isRunning()) {
            long ed = System.currentTimeMillis();
            if (ed - ct > 1708241049344L) {
                System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isDirty() != other.isDirty()) {
            long ed = System.currentTimeMillis();
            if (ed - ct > 1708241049344L) {
                System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long ed = System.currentTimeMillis();
            if (ed - ct > 1708241049344L) {
                System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long ed = System.currentTimeMillis();
            if (ed - ct > 1708241049344L) {
                System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        // Null-safe compare: two null titles count as equal, one null and one non-null do not, and
        // two non-null titles use String.equals.
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long ed = System.currentTimeMillis();
            if (ed - ct > 1708241049344L) {
                System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$handle = this.getHandle();
        final Object other$handle = other.getHandle();
        // Delegates to AdPositionConfig's own equals, so whether two records match here depends on
        // how that class defines equality.
        if (this$handle == null ? other$handle != null : !this$handle.equals(other$handle)) {
            long ed = System.currentTimeMillis();
            if (ed - ct > 1708241049344L) {
                System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long ed = System.currentTimeMillis();
        if (ed - ct > 1708241049344L) {
            System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns true for any Record, including subclass instances that do not override this method.
     */
    public boolean canEqual(final Object other) {
        long ct = System.currentTimeMillis();
        boolean r = other instanceof Record;
        long ed = System.currentTimeMillis();
        if (ed - ct > 1708241049344L) {
            System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Folds the same ten fields as equals, starting from 1 and multiplying by 59 before adding
     * each part, so equal records always get equal hashes. The int arithmetic may overflow and
     * wrap, which is harmless for a hash.
     */
    @Override
    public int hashCode() {
        long ct = System.currentTimeMillis();
        final long $createdAt = this.getCreatedAt();
        final long $timestamp = this.getTimestamp();
        int result = 1;
        // Folds a long into an int by XORing its high 32 bits into its low 32 bits and then
        // truncating. For example, createdAt = (1L << 32) | 5 has a high half of 1, and 5 ^ 1 = 4,
        // so it contributes 4.
        result = result * 59 + (int) ($createdAt >>> 32 ^ $createdAt);
        result = result * 59 + (int) ($timestamp >>> 32 ^ $timestamp);
        result = result * 59 + this.getCapacity();
        result = result * 59 + this.getCount();
        // Each boolean adds 79 when true and 97 when false, so running = true and running = false
        // give different values at this step.
        result = result * 59 + (this.isRunning() ? 79 : 97);
        result = result * 59 + (this.isDirty() ? 79 : 97);
        result = result * 59 + (this.isEnabled() ? 79 : 97);
        result = result * 59 + this.getLevel();
        final Object $title = this.getTitle();
        // A null title adds 43 rather than calling hashCode on null; the handle below follows the
        // same rule.
        result = result * 59 + (($title == null) ? 43 : (int) $title.hashCode());
        final Object $handle = this.getHandle();
        result = result * 59 + (($handle == null) ? 43 : (int) $handle.hashCode());
        long ed = System.currentTimeMillis();
        if (ed - ct > 1708241049344L) {
            System.out.println(ed - ct + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // The names the load and slot controllers use.
    private boolean notifyPending;

    /**
     * Same result as isRunning; it exists so callers that use this name read the same volatile
     * flag.
     */
    public boolean running() {
        return isRunning();
    }

    /**
     * Returns the count field; there is no separate loader counter.
     */
    public int getLoaderCount() {
        return getCount();
    }

    /**
     * Returns the handle field itself, the same object getHandle returns.
     */
    public AdPositionConfig getStatInfo() {
        return getHandle();
    }

    /**
     * Returns timestamp, not createdAt, so "start uptime" and "timestamp" are the same stored
     * value.
     */
    public long getStartUptime() {
        return getTimestamp();
    }

    /**
     * Writes the dirty field; isDirty reads back whatever was last passed here or to markHandled.
     */
    public void setHandled(boolean handled) {
        setDirty(handled);
    }

    /**
     * Does exactly what setHandled does, so either name can be used for the one dirty flag.
     */
    public void markHandled(boolean handled) {
        setDirty(handled);
    }

    /**
     * Reads a plain, non-volatile flag that is separate from every other field and is left out of
     * equals, hashCode and toString.
     */
    public boolean isNotifyPending() {
        return notifyPending;
    }

    /**
     * Only this setter changes notifyPending. It is not synchronized, so a value set on one thread
     * has no guaranteed visibility on another.
     */
    public void setNotifyPending(boolean notifyPending) {
        this.notifyPending = notifyPending;
    }
}

/*
 * Holds a mutable record of strings, two ints, a flag and a nested Settings2 value, with equals,
 * hashCode and toString built from those fields. Each accessor reads or writes one field between
 * two System.currentTimeMillis readings, then compares the difference with a long constant.
 * Item3.equals and hashCode reach the nested value through getDetail, so Settings2's own
 * field-by-field equals and hashCode decide that part of the result. No constructor is declared,
 * so a new instance starts with Java defaults (null strings, zero ints, active false) and is
 * filled in through setters.
 */
package unnamed;

import java.util.Arrays;

// Every member times itself and prints the elapsed time once it exceeds a fixed threshold.
public class Item3 {
    /**
     * Each of these three strings is null until its setter runs; equals, hashCode and toString all
     * accept null for them.
     */
    private String path, title, url;
    /**
     * Compared second in equals and folded in second by hashCode, right after rank.
     */
    private int size;
    /**
     * Nested value whose own equals and hashCode are used for it, so two records holding distinct
     * but equal Settings2 objects still compare equal.
     */
    private Settings2 detail;
    /**
     * label has no getter of its own name; it is read back only through getTitleLabel, and equals,
     * hashCode and toString all use that getter.
     */
    private String label, author;
    /**
     * Compared first in equals and folded in first by hashCode; isRankZero tests it against 0.
     */
    private int rank;
    private String tag;
    /**
     * Set explicitly to false, the same as the boolean default; hashCode maps false to 97 and true
     * to 79.
     */
    private boolean active = false;

    /**
     * Stores the reference as given, null included, with no check. Because title feeds hashCode,
     * changing it while this object is a key in a hash-based map or set leaves it filed under its
     * old hash.
     */
    public void setTitle(String title) {
        // A wall-clock reading in milliseconds, so the difference is coarse and can shift if the
        // system clock is adjusted between the two calls.
        long start = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - start;
        // The print runs only when the measured milliseconds exceed this constant; the long is
        // rendered first, then the string returned by lll11li.li1llI1ll for two empty arrays is
        // appended.
        if (elapsed > 1708241049624L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored Settings2 reference itself. A caller that changes it through its setters
     * therefore also changes this Item3's equals and hashCode results.
     */
    public Settings2 getDetail() {
        long start = System.currentTimeMillis();
        Settings2 result = detail;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049624L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the reference as given; author is the sixth reference field checked in equals, after
     * tag and before detail.
     */
    public void setAuthor(String author) {
        long start = System.currentTimeMillis();
        this.author = author;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049624L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the reference unchanged; url takes part in equals, hashCode and toString.
     */
    public void setUrl(String url) {
        long start = System.currentTimeMillis();
        this.url = url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049624L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares rank, size and active first as primitive checks, then the seven reference fields in
     * a fixed order, returning false at the first difference. Each exit repeats the timing check,
     * so the measured span covers exactly the work done before that return.
     */
    @Override
    public boolean equals(final Object o) {
        long start = System.currentTimeMillis();
        // Same reference on both sides ends the check at once, without reading any field.
        if (o == this) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049624L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Also covers null, because null instanceof Item3 is false, so equals(null) returns false
        // instead of throwing.
        if (!(o instanceof Item3)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049624L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Item3 other = (Item3) o;
        // Asks the other object whether it accepts this one. Item3.canEqual accepts any Item3, but
        // a subclass that overrides canEqual can refuse plain Item3 instances and keep equals
        // symmetric.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049624L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Any mismatch in rank, size or active ends the comparison here, before any string field
        // is read.
        if (this.getRank() != other.getRank()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049624L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getSize() != other.getSize()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049624L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isActive() != other.isActive()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049624L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // label is reached through getTitleLabel. Two nulls count as equal, a single null counts
        // as different, and two non-null values are compared with String.equals.
        final Object this$titleLabel = this.getTitleLabel();
        final Object other$titleLabel = other.getTitleLabel();
        if (this$titleLabel == null) {
            if (other$titleLabel != null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049624L) {
                    System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!this$titleLabel.equals(other$titleLabel)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049624L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Same null-aware pattern as for the label: both null matches, and otherwise the left
        // value's equals decides.
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null) {
            if (other$title != null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049624L) {
                    System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!this$title.equals(other$title)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049624L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // path is compared after title; the order matters only for which return is taken, not for
        // the final answer.
        final Object this$path = this.getPath();
        final Object other$path = other.getPath();
        if (this$path == null) {
            if (other$path != null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049624L) {
                    System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!this$path.equals(other$path)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049624L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // url is compared with the same null-aware pattern as the fields before it.
        final Object this$url = this.getUrl();
        final Object other$url = other.getUrl();
        if (this$url == null) {
            if (other$url != null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049624L) {
                    System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!this$url.equals(other$url)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049624L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // tag is compared with the same null-aware pattern; a null tag matches only another null
        // tag.
        final Object this$tag = this.getTag();
        final Object other$tag = other.getTag();
        if (this$tag == null) {
            if (other$tag != null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049624L) {
                    System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!this$tag.equals(other$tag)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049624L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // author is compared with the same pattern, just before the nested detail value.
        final Object this$author = this.getAuthor();
        final Object other$author = other.getAuthor();
        if (this$author == null) {
            if (other$author != null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049624L) {
                    System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!this$author.equals(other$author)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049624L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Delegates to Settings2.equals, which compares the nested object's fields, its items
        // array included, by content.
        final Object this$detail = this.getDetail();
        final Object other$detail = other.getDetail();
        if (this$detail == null) {
            if (other$detail != null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049624L) {
                    System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else if (!this$detail.equals(other$detail)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049624L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only when all ten compared values matched.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049624L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns true for any Item3, including subclass instances, and false for null or other types.
     * equals calls it on the other object, not on this one.
     */
    public boolean canEqual(final Object other) {
        long start = System.currentTimeMillis();
        boolean result = other instanceof Item3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049624L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Folds the same ten values that equals compares, in the same order, so equal objects always
     * get equal hashes. Each step multiplies by 59 and adds the next part, with 43 standing for a
     * null reference; int overflow simply wraps around.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        int result = 1;
        // With rank 0, size 0 and active false: 1*59+0 = 59, then 59*59+0 = 3481, then 3481*59+97
        // = 205476, before the seven reference fields are added.
        result = result * 59 + this.getRank();
        result = result * 59 + this.getSize();
        result = result * 59 + (this.isActive() ? 79 : 97);
        final Object $titleLabel = this.getTitleLabel();
        // A null label adds 43 instead of calling hashCode, so null fields never throw here.
        result = result * 59 + (($titleLabel == null) ? 43 : $titleLabel.hashCode());
        final Object $title = this.getTitle();
        result = result * 59 + (($title == null) ? 43 : $title.hashCode());
        final Object $path = this.getPath();
        result = result * 59 + (($path == null) ? 43 : $path.hashCode());
        final Object $url = this.getUrl();
        result = result * 59 + (($url == null) ? 43 : $url.hashCode());
        final Object $tag = this.getTag();
        result = result * 59 + (($tag == null) ? 43 : $tag.hashCode());
        final Object $author = this.getAuthor();
        result = result * 59 + (($author == null) ? 43 : $author.hashCode());
        final Object $detail = this.getDetail();
        // When detail is set this calls Settings2.hashCode, which includes a deep hash of its
        // items array.
        result = result * 59 + (($detail == null) ? 43 : $detail.hashCode());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049624L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * equals, hashCode and toString read the flag through this method rather than through the
     * field.
     */
    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean result = this.active;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049624L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored reference; null if setUrl was never called or was called with null.
     */
    public String getUrl() {
        long start = System.currentTimeMillis();
        String result = url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049624L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Any int is accepted, negative or zero included; equals compares it with !=.
     */
    public void setSize(int size) {
        long start = System.currentTimeMillis();
        this.size = size;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049624L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored reference, or null if setTitle has not stored one.
     */
    public String getTitle() {
        long start = System.currentTimeMillis();
        String result = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049624L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPath() {
        long start = System.currentTimeMillis();
        String result = path;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049624L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the field that getTitleLabel reads; there is no getLabel.
     */
    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049624L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 until setSize stores another value.
     */
    public int getSize() {
        long start = System.currentTimeMillis();
        int result = size;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049624L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the reference itself, so this Item3 and the caller share one Settings2 object
     * afterwards.
     */
    public void setDetail(Settings2 detail) {
        long start = System.currentTimeMillis();
        this.detail = detail;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049624L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A derived test on rank with no field of its own. It reads rank directly, not through
     * getRank, and returns true for a new instance because rank starts at 0.
     */
    public boolean isRankZero() {
        long start = System.currentTimeMillis();
        boolean result = rank == 0;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049624L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the reference as given; tag is folded into hashCode after url.
     */
    public void setTag(String tag) {
        long start = System.currentTimeMillis();
        this.tag = tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049624L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored reference, or null if setAuthor has not stored one.
     */
    public String getAuthor() {
        long start = System.currentTimeMillis();
        String result = author;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049624L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only overwrites the flag; no other field changes.
     */
    public void setActive(final boolean value) {
        long start = System.currentTimeMillis();
        this.active = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049624L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only reader of the label field, used in equals, hashCode and toString.
     */
    public String getTitleLabel() {
        long start = System.currentTimeMillis();
        String result = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049624L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored reference, or null if none has been set.
     */
    public String getTag() {
        long start = System.currentTimeMillis();
        String result = tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049624L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the reference as given; path is compared in equals after title.
     */
    public void setPath(String path) {
        long start = System.currentTimeMillis();
        this.path = path;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049624L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by equals, hashCode and toString instead of reading rank directly.
     */
    public int getRank() {
        long start = System.currentTimeMillis();
        int result = rank;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049624L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Any int is accepted. After this call isRankZero reports whether the new value is 0.
     */
    public void setRank(int rank) {
        long start = System.currentTimeMillis();
        this.rank = rank;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049624L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the text by alternating strings from lll11li.li1llI1ll with field values in the order
     * rank, label, title, size, path, url, tag, author, detail, active, which differs from the
     * order in equals. Null fields appear as null through string concatenation, and a set detail
     * is rendered by Settings2.toString.
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        String result = lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + this.getRank()
                + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + this.getTitleLabel()
                + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + this.getTitle()
                + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + this.getSize()
                + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + this.getPath()
                + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + this.getUrl()
                + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + this.getTag()
                + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + this.getAuthor()
                + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + this.getDetail()
                + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + this.isActive()
                + lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        // The measured span includes every lll11li.li1llI1ll call and the nested toString made
        // while building the result.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049624L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A static nested value type with no link back to an enclosing Item3. Because it is final, no
     * subclass can exist, so its equals relies on instanceof alone and has no canEqual. Its timing
     * checks compare against a constant one lower than the outer class uses.
     */
    public static final class Settings2 {
        private String prefix, suffix;
        /**
         * The only primitive here; equals compares it first and hashCode folds it in first.
         */
        private int count;
        private String note;
        private String key, value;
        private String kind;
        /**
         * Stored by reference but compared and hashed by content through the Arrays deep methods,
         * where a null array equals only another null array.
         */
        private String[] items;

        /**
         * Keeps the caller's array itself, so later writes to its elements change this object's
         * equals and hashCode results.
         */
        public void setItems(String[] items) {
            long start = System.currentTimeMillis();
            this.items = items;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049623L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Stores the reference as given; key is compared after note in equals.
         */
        public void setKey(String key) {
            long start = System.currentTimeMillis();
            this.key = key;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049623L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Checks count first, then prefix, kind, note, key, value and suffix with null-aware
         * comparison, and items last. Each return repeats the timing check.
         */
        @Override
        public boolean equals(final Object o) {
            long start = System.currentTimeMillis();
            if (o == this) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049623L) {
                    System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // Also covers null, since null instanceof Settings2 is false.
            if (!(o instanceof Settings2)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049623L) {
                    System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Settings2 other = (Settings2) o;
            // A count mismatch ends the comparison before any string is read.
            if (this.getCount() != other.getCount()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049623L) {
                    System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Both null counts as equal, a single null as different, and otherwise String.equals
            // decides; the same pattern repeats for each string below.
            final Object this$prefix = this.getPrefix();
            final Object other$prefix = other.getPrefix();
            if (this$prefix == null) {
                if (other$prefix != null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708241049623L) {
                        System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else if (!this$prefix.equals(other$prefix)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049623L) {
                    System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$kind = this.getKind();
            final Object other$kind = other.getKind();
            if (this$kind == null) {
                if (other$kind != null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708241049623L) {
                        System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else if (!this$kind.equals(other$kind)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049623L) {
                    System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$note = this.getNote();
            final Object other$note = other.getNote();
            if (this$note == null) {
                if (other$note != null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708241049623L) {
                        System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else if (!this$note.equals(other$note)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049623L) {
                    System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Object this$key = this.getKey();
            final Object other$key = other.getKey();
            if (this$key == null) {
                if (other$key != null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708241049623L) {
                        System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else if (!this$key.equals(other$key)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049623L) {
                    System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // value is compared after key, following the same null-aware pattern.
            final Object this$value = this.getValue();
            final Object other$value = other.getValue();
            if (this$value == null) {
                if (other$value != null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708241049623L) {
                        System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else if (!this$value.equals(other$value)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049623L) {
                    System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // suffix is the last string compared, just before the array.
            final Object this$suffix = this.getSuffix();
            final Object other$suffix = other.getSuffix();
            if (this$suffix == null) {
                if (other$suffix != null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708241049623L) {
                        System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else if (!this$suffix.equals(other$suffix)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049623L) {
                    System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // The casts to Object[] select the deepEquals(Object[], Object[]) overload. Elements
            // are compared by content, so two distinct arrays {"a","b"} and a fresh {"a","b"}
            // match, while {"a","b"} and {"b","a"} do not.
            if (!Arrays.deepEquals((Object[]) this.getItems(), (Object[]) other.getItems())) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049623L) {
                    System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Reached only when count, all six strings and the array contents matched.
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049623L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Mirrors equals: count, then six strings with 43 standing for null, then
         * Arrays.deepHashCode of items, which returns 0 for a null array.
         */
        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            int result = 1;
            // With count 0 and every string null: 1*59+0 = 59, then 59*59+43 = 3524, and so on
            // through the remaining five strings before items is added.
            result = result * 59 + this.getCount();
            final Object $prefix = this.getPrefix();
            result = result * 59 + (($prefix == null) ? 43 : $prefix.hashCode());
            final Object $kind = this.getKind();
            result = result * 59 + (($kind == null) ? 43 : $kind.hashCode());
            final Object $note = this.getNote();
            result = result * 59 + (($note == null) ? 43 : $note.hashCode());
            final Object $key = this.getKey();
            result = result * 59 + (($key == null) ? 43 : $key.hashCode());
            final Object $value = this.getValue();
            result = result * 59 + (($value == null) ? 43 : $value.hashCode());
            final Object $suffix = this.getSuffix();
            result = result * 59 + (($suffix == null) ? 43 : $suffix.hashCode());
            // Equal-content arrays give the same deep hash, which keeps hashCode consistent with
            // the deepEquals check in equals.
            result = result * 59 + Arrays.deepHashCode((Object[]) this.getItems());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049623L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Stores the reference as given; value is compared after key.
         */
        public void setValue(String value) {
            long start = System.currentTimeMillis();
            this.value = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049623L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the stored reference, or null if setPrefix has not stored one.
         */
        public String getPrefix() {
            long start = System.currentTimeMillis();
            String result = prefix;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049623L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Stores the reference as given; kind is compared right after prefix.
         */
        public void setKind(String kind) {
            long start = System.currentTimeMillis();
            this.kind = kind;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049623L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the stored reference, or null if none has been set.
         */
        public String getKey() {
            long start = System.currentTimeMillis();
            String result = key;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049623L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns the stored array itself, so a caller can change its elements without going
         * through any setter.
         */
        public String[] getItems() {
            long start = System.currentTimeMillis();
            String[] result = items;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049623L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public void setPrefix(String prefix) {
            long start = System.currentTimeMillis();
            this.prefix = prefix;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049623L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the stored reference, or null if setSuffix has not stored one.
         */
        public String getSuffix() {
            long start = System.currentTimeMillis();
            String result = suffix;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049623L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Stores the reference as given; suffix is the last string in equals and hashCode.
         */
        public void setSuffix(String suffix) {
            long start = System.currentTimeMillis();
            this.suffix = suffix;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049623L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Stores the reference as given; note is compared after kind.
         */
        public void setNote(String note) {
            long start = System.currentTimeMillis();
            this.note = note;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049623L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Any int is accepted; equals compares it with != before any other field.
         */
        public void setCount(int count) {
            long start = System.currentTimeMillis();
            this.count = count;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049623L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the stored reference, or null if setValue has not stored one.
         */
        public String getValue() {
            long start = System.currentTimeMillis();
            String result = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049623L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns 0 until setCount stores another value.
         */
        public int getCount() {
            long start = System.currentTimeMillis();
            int result = count;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049623L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns the stored reference, or null if none has been set.
         */
        public String getNote() {
            long start = System.currentTimeMillis();
            String result = note;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049623L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns the stored reference, or null if setKind has not stored one.
         */
        public String getKind() {
            long start = System.currentTimeMillis();
            String result = kind;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049623L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Orders parts as prefix, count, kind, note, key, value, suffix, items, separated by
         * strings from lll11li.li1llI1ll. Arrays.deepToString renders the array contents and gives
         * null for a null array.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            String result = lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + this.getPrefix()
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + this.getCount()
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + this.getKind()
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + this.getNote()
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + this.getKey()
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + this.getValue()
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + this.getSuffix()
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + Arrays.deepToString((Object[]) this.getItems())
                    + lll11li.li1llI1ll(new byte[]{}, new byte[]{});
            // The measured span includes the deepToString call and every lll11li.li1llI1ll call
            // made while building the result.
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049623L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}

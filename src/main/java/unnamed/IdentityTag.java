/*
 * Holds one mutable tag string and defines equality, hashing and text form from it. equals accepts
 * only another IdentityTag whose canEqual also accepts this object, then compares the tags, with
 * two nulls counting as equal. hashCode uses the same tag, so equal objects hash alike. Because
 * setTag can change the tag, an instance must not be changed while it is stored as a hash key.
 */
package unnamed;

public class IdentityTag {

    private String tag;

    @Override
    public boolean equals(Object o) {
        final long startTime = System.currentTimeMillis();
        // The same instance is equal without the tag being read.
        if (o == this) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof IdentityTag)) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        IdentityTag other = (IdentityTag) o;
        // Asking the other object, not this one, lets a subclass that overrides canEqual refuse
        // equality from both sides, which keeps equals symmetric.
        if (!other.canEqual(this)) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisTag = getTag();
        String otherTag = other.getTag();
        // Two null tags match; a null tag against a non-null tag does not.
        if (thisTag == null ? otherTag != null : !thisTag.equals(otherTag)) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049622L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public int hashCode() {
        final long startTime = System.currentTimeMillis();
        String thisTag = getTag();
        // Example: a null tag hashes to 59 + 43 = 102; a non-null tag adds its String hash to 59,
        // and the int addition wraps on overflow.
        final int result = 59 + (thisTag == null ? 43 : thisTag.hashCode());
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getTag() {
        final long startTime = System.currentTimeMillis();
        final String result = this.tag;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setTag(String tag) {
        final long startTime = System.currentTimeMillis();
        this.tag = tag;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A subclass that adds compared state can override this to accept only its own type.
     */
    public boolean canEqual(Object o) {
        final long startTime = System.currentTimeMillis();
        final boolean result = o instanceof IdentityTag;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String toString() {
        final long startTime = System.currentTimeMillis();
        // The tag sits between two decoded parts, and a null tag appears as the text "null".
        final String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + getTag()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049622L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

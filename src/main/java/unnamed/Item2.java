/*
 * Holds one pooled item: serial, label, code, weight, description, plus session data such as start
 * time, session id, round, filled and requested counts. Equality and hashing cover only weight,
 * serial, description, label and code, so two items that differ only in session fields compare
 * equal and hash alike. equals and hashCode read those five fields through their getters and use
 * matching rules, which keeps equal items on equal hash codes. Many methods time their own body
 * with System.currentTimeMillis and print only when that difference exceeds a fixed constant.
 */
package unnamed;

public class Item2   {
     /**
      * Compared with != in equals, and hashed by folding its high 32 bits into its low 32 bits.
      */
     private long serial;
     private String label, code;
     /**
      * Compared with Double.compare, so two NaN weights count as equal while 0.0 and -0.0 do not.
      */
     private double weight;
     private String description;
     /**
      * This field and the four below it take no part in equals, hashCode or toString.
      */
     private long startElapsed;
     private String sessionId;
     private int round;
     private int filledCount;
     private int requestedCount;

    /** The price of the pooled ad is its weight (ecpm). */
    public Double getPrice() {
        // Reads the field directly, not through getWeight, and boxes it, so the result is never
        // null.
        return weight;
    }

    public long getStartElapsed() {
        return startElapsed;
    }

    public void setStartElapsed(long startElapsed) {
        this.startElapsed = startElapsed;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public int getFilledCount() {
        return filledCount;
    }

    public void setFilledCount(int filledCount) {
        this.filledCount = filledCount;
    }

    public int getRequestedCount() {
        return requestedCount;
    }

    public void setRequestedCount(int requestedCount) {
        this.requestedCount = requestedCount;
    }

    public void setLabel(String label) {
        // The same pattern appears in most methods below: take a start time, do the work, and
        // print only if the elapsed milliseconds exceed the constant; the assignment itself has no
        // condition.
        long timestamp = System.currentTimeMillis();
        this.label=label;
        long elapsed = System.currentTimeMillis() - timestamp;
        if(elapsed>1708241049366L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean equals(Object o){
        long timestamp = System.currentTimeMillis();
        // Identity shortcut: an item always equals itself, before any field is read.
        if (o == this)
        {
            long elapsed = System.currentTimeMillis() - timestamp;
            if(elapsed>1708241049366L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if(!(o instanceof Item2)) {
            long elapsed = System.currentTimeMillis() - timestamp;
            if(elapsed>1708241049366L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        final Item2 other = (Item2)o;
        // Asks the other object as well, so a subclass whose canEqual rejects Item2 gives false
        // from both sides and equality stays symmetric.
        if(!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - timestamp;
            if(elapsed>1708241049366L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Uses Double.compare rather than ==, which matches the doubleToLongBits rule in hashCode;
        // with ==, two NaN weights would never be equal.
        if(Double.compare(this.getWeight(), other.getWeight()) != 0) {
            long elapsed = System.currentTimeMillis() - timestamp;
            if(elapsed>1708241049366L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Plain long comparison; getSerial returns the stored value unchanged.
        if(this.getSerial() != other.getSerial()) {
            long elapsed = System.currentTimeMillis() - timestamp;
            if(elapsed>1708241049366L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        final String this$description = this.getDescription();
        final String other$description = other.getDescription();
        // Null-safe: two null descriptions count as equal, while one null and one non-null count
        // as different.
        if (this$description == null ? other$description != null : !this$description.equals(other$description)) {
            long elapsed = System.currentTimeMillis() - timestamp;
            if(elapsed>1708241049366L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        final String this$label = this.getLabel();
        final String other$label = other.getLabel();
        // Same null-safe rule as description, applied to label.
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long elapsed = System.currentTimeMillis() - timestamp;
            if(elapsed>1708241049366L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        final String this$code = this.getCode();
        final String other$code = other.getCode();
        // Same null-safe rule, applied to code.
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) {
            long elapsed = System.currentTimeMillis() - timestamp;
            if(elapsed>1708241049366L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Reached only after weight, serial, description, label and code all matched.
        long elapsed = System.currentTimeMillis() - timestamp;
        if(elapsed>1708241049366L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;

    }

    @Override
    public int hashCode(){
        long timestamp = System.currentTimeMillis();
        // Uses the raw bit pattern so that hashing agrees with Double.compare in equals, for
        // example NaN against NaN and 0.0 against -0.0.
        final long $weight = Double.doubleToLongBits(this.getWeight());
        final long $serial = this.getSerial();
        final String $description = this.getDescription();
        // Starts from 1 multiplied by 59. With weight 0.0 the bits are 0, so result is 59; serial
        // 0 then gives 59*59 = 3481; a null description then gives 3481*59 + 43 = 205422. Int
        // arithmetic wraps on overflow.
        int result = 59 + (int)($weight ^ ($weight >>> 32));
        // The shift binds tighter than ^, and the cast keeps the low 32 bits; serial 1L<<32 gives
        // (1) ^ (1L<<32), whose low 32 bits are 1.
        result = result * 59 + (int)($serial >>> 32 ^ $serial);
        // Null fields add the fixed 43 instead of calling hashCode, so a null never throws here.
        result = result * 59 +($description == null ? 43 : $description.hashCode());
        final String $label = this.getLabel();
        result = result * 59 + ($label == null ? 43 : $label.hashCode());
        final String $code = this.getCode();
        result = result * 59 + ($code == null ? 43 : $code.hashCode());
        long elapsed = System.currentTimeMillis() - timestamp;
        if(elapsed>1708241049366L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Depends on the same five fields as equals, so changing either method alone breaks the
        // contract for hash-based collections.
        return result;

    }

    public void setSerial(long serial) {
        long timestamp = System.currentTimeMillis();
        this.serial=serial;
        long elapsed = System.currentTimeMillis() - timestamp;
        if(elapsed>1708241049366L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long timestamp = System.currentTimeMillis();
        // Copied to a local so the timing check runs after the read and before the return.
        String label = this.label;
        long elapsed = System.currentTimeMillis() - timestamp;
        if(elapsed>1708241049366L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;

    }

    public double getWeight() {
        long timestamp = System.currentTimeMillis();
        // Returns the primitive; getPrice gives the same value boxed.
        double weight = this.weight;
        long elapsed = System.currentTimeMillis() - timestamp;
        if(elapsed>1708241049366L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;

    }

    public long getSerial() {
        long timestamp = System.currentTimeMillis();
        // Read by equals and hashCode, so changing what this returns changes equality.
        long serial = this.serial;
        long elapsed = System.currentTimeMillis() - timestamp;
        if(elapsed>1708241049366L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serial;

    }

    public String getCode() {
        long timestamp = System.currentTimeMillis();
        // Used by equals, hashCode and toString.
        String code = this.code;
        long elapsed = System.currentTimeMillis() - timestamp;
        if(elapsed>1708241049366L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;

    }

    public void setCode(String code) {
        long timestamp = System.currentTimeMillis();
        this.code=code;
        long elapsed = System.currentTimeMillis() - timestamp;
        if(elapsed>1708241049366L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription() {
        long timestamp = System.currentTimeMillis();
        // May be null; equals and hashCode handle that case explicitly.
        String description = this.description;
        long elapsed = System.currentTimeMillis() - timestamp;
        if(elapsed>1708241049366L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;

    }

    public void setDescription(String description) {
        long timestamp = System.currentTimeMillis();
        this.description=description;
        long elapsed = System.currentTimeMillis() - timestamp;
        if(elapsed>1708241049366L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean canEqual(Object o){
        long timestamp = System.currentTimeMillis();
        // True for Item2 and any subclass; equals calls it on the other object to keep comparisons
        // symmetric.
        boolean result= o instanceof Item2;
        long elapsed = System.currentTimeMillis() - timestamp;
        if(elapsed>1708241049366L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    public void setWeight(double weight) {
        long timestamp = System.currentTimeMillis();
        // Changing the weight of an item held in a hash-based set or map changes its hash code
        // while it is stored.
        this.weight=weight;
        long elapsed = System.currentTimeMillis() - timestamp;
        if(elapsed>1708241049366L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString(){
        long timestamp = System.currentTimeMillis();
        // Joins decoded pieces with description, label, weight, code and serial in that order;
        // null strings appear as null through concatenation, and the session fields are left out.
        String result= StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSerial() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - timestamp;
        if(elapsed>1708241049366L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }
}

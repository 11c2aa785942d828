/*
 * Stores an integer code and a text label for callers to read and set, either through the setters
 * or all at once through the two-argument constructor. Each accessor and toString reads the clock
 * before and after its work and prints the difference, followed by a decoded suffix, only when
 * that difference is strictly greater than a fixed threshold. The fields are plain and
 * unsynchronized, so nothing orders concurrent reads and writes.
 */
package unnamed;

/**
 * Holds a numeric code and a text label.
 */

public class AdError2 {
    /**
     * Null until setLabel or the two-argument constructor assigns it, so getLabel and toString can
     * see null.
     */
    private String label;

    /**
     * Defaults to 0 when the no-argument constructor is used.
     */
    private int code;


    public String getLabel() {
    	long start = System.currentTimeMillis();
        String value=label;
        // Difference of two clock reads, for example 1003 minus 1000 gives 3, which is then
        // compared with the threshold.
        long elapsedTime = System.currentTimeMillis() - start;
        long threshold=1708241049366L;
        if (elapsedTime>threshold){
           
            System.out.println(elapsedTime+                    ((StringDecoder.decode(new byte[] {}, new byte[] {}))));
        
        }
        return value;
    }

    public void setLabel(String label) {
    	long start = System.currentTimeMillis();
        this.label = label;
        long elapsedTime = System.currentTimeMillis() - start;
        long threshold=1708241049366L;
        if (elapsedTime>threshold){
          
            System.out.println(elapsedTime+                    ((StringDecoder.decode(new byte[] {}, new byte[] {}))));
        
        }
    }

    public void setCode(int code) {
    	long start = System.currentTimeMillis();
        this.code = code;
        long elapsedTime = System.currentTimeMillis() - start;
        long threshold=1708241049366L;
        if (elapsedTime>threshold){
         
            System.out.println(elapsedTime+                    ((StringDecoder.decode(new byte[] {}, new byte[] {}))));
       
        }
    }

    public int getCode() {
    	long start = System.currentTimeMillis();
        int value=code;
        long elapsedTime = System.currentTimeMillis() - start;
        long threshold=1708241049366L;
        if (elapsedTime>threshold){
           
            System.out.println(elapsedTime+                    ((StringDecoder.decode(new byte[] {}, new byte[] {}))));
            
       
        }
        return value;
    }

    @Override
    public String toString() {
    	long start = System.currentTimeMillis();
        // The text is a decoded prefix, the code, a decoded separator, the label, then a quote and
        // a closing brace; a null label appears as "null".
        String text=                (StringDecoder.decode(new byte[] {}, new byte[] {})) +
                code +
                                (StringDecoder.decode(new byte[] {}, new byte[] {})) +
                label + '\'' +
                '}';
        long elapsedTime = System.currentTimeMillis() - start;
        long threshold=1708241049366L;
        if (elapsedTime>threshold){
            
            System.out.println(elapsedTime+                    ((StringDecoder.decode(new byte[] {}, new byte[] {}))));
          
        }
        return text;
    }

    /**
     * Leaves the code at 0 and the label null until the setters run.
     */
    public AdError2() {
        super();
    }

    public AdError2(int code, String label) {
        super();
        this.code = code;
        this.label = label;
    }

}

/*
 * Plain data holder pairing an int code with a name, settable through setters or the two-argument
 * constructor.
 */
package unnamed;

public class Item {
    private String name;
    private int code;

    public Item() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
    @Override
    public String toString() {
        // Built from StringDecoder pieces with the code and name, then closed with a quote and a
        // brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + name
                + '\'' +
                '}';
    }

    public Item(int code, String name) {
        this.code = code;
        this.name = name;
    }
}

/*
 * Mutable code-and-label pair. The no-argument constructor leaves code 0 and label null until the
 * setters fill them, while the two-argument one sets both.
 */
package unnamed;

/** A result code with its message (e.g. the reason an ad request failed). */
public class ConfigEntry {

    private int code;
    private String label;

    public ConfigEntry() {
    }

    public ConfigEntry(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}

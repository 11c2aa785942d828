package unnamed;

/**
 * 一组加载器的记录：标签
 */
public class AdRecord {

    private final String label;

    public AdRecord(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}

package unnamed;

/** The callback of the dialog a web view holder belongs to. */
public interface DialogCallback {
}

package unnamed;

public class DialogCallback {
}

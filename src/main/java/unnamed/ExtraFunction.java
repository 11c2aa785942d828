package unnamed;

/** The extra function a Xiaoman content page is given. */
public interface ExtraFunction {
}

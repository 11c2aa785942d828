package unnamed;

public class FragmentParams {
}

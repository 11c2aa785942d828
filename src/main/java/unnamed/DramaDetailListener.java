package unnamed;

public class DramaDetailListener {
}

package unnamed;

public class DramaDetailDpWidget {
}

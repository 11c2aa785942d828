package unnamed;

public class Summary {
}

package unnamed;

public class ExtraFunction {
}

package unnamed;

public class ClickEyeConfig {
}

package unnamed;

public class ConfigResponse {
}

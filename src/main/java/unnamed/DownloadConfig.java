package unnamed;

public class DownloadConfig {
}

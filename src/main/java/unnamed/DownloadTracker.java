package unnamed;

public class DownloadTracker {
}

package unnamed;

public class DownloadListenerWrapper {
}

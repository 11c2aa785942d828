package unnamed;

public class FileDownloadSource {
}

package unnamed;

/** Told of the progress of a running job. */
public interface ProgressListener {

    void onProgress(int progress);
}

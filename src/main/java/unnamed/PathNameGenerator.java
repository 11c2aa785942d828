package unnamed;

/** Gives the file name a download of that URL is saved under. */
public interface PathNameGenerator {

    String generate(String url);
}

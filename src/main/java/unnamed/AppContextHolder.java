package unnamed;

/** The content module that holds the app context (found through ModuleRegistry2 by this type). */
public interface AppContextHolder extends ContentComponent {
}

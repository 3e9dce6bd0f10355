package state;

/**
 * The process-wide state object MainActivity holds for as long as it lives.
 */
public class AppState {

    private static final AppState INSTANCE = new AppState();

    private AppState() {
    }

    public static AppState getInstance() {
        return INSTANCE;
    }
}

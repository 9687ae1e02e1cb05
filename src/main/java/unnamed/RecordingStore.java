/*
 * A lazily created singleton. getInstance is synchronized, so concurrent first calls still get one
 * shared instance.
 */
package unnamed;

/**
 * The app's one store of recordings.
 */
public final class RecordingStore {
    private static RecordingStore instance;

    private RecordingStore() {
    }

    public static synchronized RecordingStore getInstance() {
        if (instance == null) {
            instance = new RecordingStore();
        }
        return instance;
    }
}

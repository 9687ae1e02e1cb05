package unnamed;

/**
 * The same type as PlaybackAware under its second name.
 */
public interface PlaybackIndicator extends PlaybackAware {
}

/*
 * The one-method contract that MainActivity's tree walk calls to push the play state into a view.
 */
package unnamed;

/**
 * A view of the main screen that shows whether the radio is playing.
 */
public interface PlaybackAware {
    void setPlaying(boolean playing);
}

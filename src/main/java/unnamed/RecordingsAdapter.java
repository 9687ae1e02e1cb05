/*
 * Binds a Recording list to item_recording rows. playingPosition and playingDuration hold the
 * single row currently playing, and setPlaying changes them and refreshes both the old row and the
 * new one. A click looks up the holder's position when it happens and passes it to the
 * ItemCallback, which calls setPlaying back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.classicradio.R;
import com.app.classsicradio.models.Recording;
import com.app.classsicradio.ui.MiniEqView;

import java.util.List;

/**
 * Rows of the recordings list: the file's name, and for the one playing its length and a playing
 * MiniEqView. A tap on a row goes to the callback.
 */
public final class RecordingsAdapter extends RecyclerView.Adapter<RecordingsAdapter.Holder> {
    public final List<Recording> recordings;
    public final ItemCallback callback;
    /**
     * NO_POSITION means no row is playing, which is the state at the start.
     */
    public int playingPosition = RecyclerView.NO_POSITION;
    /**
     * Shown only on the row at playingPosition. It is null whenever nothing plays.
     */
    public String playingDuration;

    public RecordingsAdapter(List<Recording> recordings, ItemCallback callback) {
        this.recordings = recordings;
        this.callback = callback;
    }

    /**
     * Marks the row at position as playing with the given length, or none with NO_POSITION.
     */
    public void setPlaying(int position, String duration) {
        // The old position is kept so its row can lose its length and eq after the field moves.
        // Going from row 0 to row 1 refreshes both.
        int previous = playingPosition;
        playingPosition = position;
        playingDuration = duration;
        if (previous != RecyclerView.NO_POSITION) {
            notifyItemChanged(previous);
        }
        if (position != RecyclerView.NO_POSITION) {
            notifyItemChanged(position);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recording, parent, false);
        Holder holder = new Holder(view);
        // One listener per holder. It reads the position at click time because a recycled holder
        // may be bound to another row.
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            // The position is NO_POSITION while the holder is not bound to a row, so such a tap is
            // dropped.
            if (position != RecyclerView.NO_POSITION) {
                callback.onItemClick(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Every bind sets all three views, so a recycled row never keeps the previous row's
        // playing state.
        boolean playing = position == playingPosition;
        holder.name.setText(recordings.get(position).name);
        // Non-playing rows get a null text, which clears any length left over from earlier.
        holder.duration.setText(playing ? playingDuration : null);
        holder.eq.setPlaying(playing);
    }

    @Override
    public int getItemCount() {
        return recordings.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView duration;
        public final MiniEqView eq;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.recording_name);
            duration = view.findViewById(R.id.recording_duration);
            eq = view.findViewById(R.id.recording_eq);
        }
    }
}

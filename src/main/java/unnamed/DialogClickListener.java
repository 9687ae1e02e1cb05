/*
 * A dialog button listener that acts only for id 1. The which argument is never read, so every
 * button wired to this listener does the same thing.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * A dialog button's action, chosen by id.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final Activity activity;

    public DialogClickListener(int id, Activity activity) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (id == 1) {
            // OK on the "no recordings" dialog closes the screen.
            activity.finish();
        }
    }
}

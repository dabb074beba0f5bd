/*
 * An alert dialog that sends a click on its positive button to a listener, passing itself so the
 * listener can act on the dialog.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** A message dialog whose one button calls the listener. */
public class CoinsDialog extends AlertDialog {

    public interface CoinsDialogListener {
        void onConfirm(CoinsDialog dialog);
    }

    /**
     * This is read only when the button is clicked, so it may be set after setButtonText, but it
     * must be non-null by then.
     */
    public CoinsDialogListener listener;

    public CoinsDialog(Context context) {
        super(context);
    }

    public void setButtonText(String text) {
        setButton(BUTTON_POSITIVE, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                listener.onConfirm(CoinsDialog.this);
            }
        });
    }
}

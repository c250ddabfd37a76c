/*
 * Alert dialog with a caller's title and content view. setCallback sends the agree and disagree
 * buttons to a ProtocalDialogCallback, and setICloseDlgListener sends cancellation to an
 * ICloseDlgListener.
 */
package org.cocos2dx.cpp.protocol;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import org.cocos2dx.cpp.R;

public class ProtocolDialog extends AlertDialog {

    public interface ProtocalDialogCallback {
        void okCallback(boolean isAgree);

        void cancelCallback();
    }

    public ProtocolDialog(Context context, String title, View content) {
        super(context);
        setTitle(title);
        setView(content);
    }

    public void setCallback(ProtocalDialogCallback callback) {
        setButton(BUTTON_POSITIVE, getContext().getString(R.string.protocol_agree),
                (dialog, which) -> callback.okCallback(true));
        setButton(BUTTON_NEGATIVE, getContext().getString(R.string.protocol_disagree),
                (dialog, which) -> callback.cancelCallback());
    }

    public void setICloseDlgListener(ICloseDlgListener closeDlgListener) {
        // Fires on cancel, such as a back press; button clicks only dismiss, so they never reach
        // this listener.
        setOnCancelListener(dialog -> closeDlgListener.onCloseDlg());
    }
}

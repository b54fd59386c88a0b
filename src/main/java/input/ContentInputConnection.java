/*
 * Wraps an InputConnection so that committed rich content is offered to a ResultCallback before
 * the wrapped connection sees it. The callback gets a CommittedContent built around the content
 * info, or null when that info is null or the platform is below API 25. If the callback returns
 * true, the commit ends there; otherwise it goes on to the target.
 */
package input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import ts.CommittedContent;

import ui.click.ResultCallback;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final ResultCallback commitCallback;

    public ContentInputConnection(InputConnection connection, ResultCallback callback) {
        // Passing false makes the wrapper immutable, so setTarget cannot swap in another
        // connection later.
        super(connection, false);
        this.commitCallback = callback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        CommittedContent committedContent = null;
        // the content info is only wrapped from API 25 on
        if (inputContentInfo!=null){
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N_MR1) {
                committedContent = new CommittedContent(11,new ContentInfoWrapper(inputContentInfo));
            }
        }
        if (this.commitCallback.onCommitContent(committedContent, flags, opts)) {
            return true;
        }
        // Unconsumed commits reach the target with the original, unwrapped InputContentInfo.
        return super.commitContent(inputContentInfo, flags, opts);
    }
}

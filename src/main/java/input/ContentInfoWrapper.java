/*
 * Adapts an InputContentInfo to the ContentInfoSource interface, either by building one from a
 * content URI, description and link URI or by casting an object the caller already holds. The
 * getters and requestPermission forward to that held instance, and unwrap hands the same instance
 * back.
 */
package input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Each getter delegates to the held InputContentInfo.
 */
public final class ContentInfoWrapper implements ContentInfoSource {
    public final InputContentInfo contentInfo;

    public ContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentInfo = new InputContentInfo(contentUri, description, linkUri);
    }

    public ContentInfoWrapper(Object obj){
        // Throws ClassCastException unless obj is an InputContentInfo; a null obj is stored and
        // fails with NullPointerException on the first forwarded call.
        this.contentInfo=(InputContentInfo) obj;
    }

    @Override
    public final ClipDescription getDescription() {
        return contentInfo.getDescription();

    }

    @Override
    public final void requestPermission() {
        contentInfo.requestPermission();

    }

    @Override
    public final Uri getLinkUri() {
        return contentInfo.getLinkUri();

    }

    @Override
    public final  Object unwrap() {
        return contentInfo;
    }

    @Override
    public final Uri getContentUri() {
        return contentInfo.getContentUri();
    }

}

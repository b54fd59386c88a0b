/*
 * Checks two types from the input package. ContentInputConnection passes a committed image through
 * to the connection it wraps. ContentInfoWrapper answers its getters from the platform
 * InputContentInfo it holds, and hands that same object back from unwrap.
 */
package input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ui.click.ResultCallback;

@RunWith(RobolectricTestRunner.class)
public class ContentInputConnectionTest {

    private static final Uri IMAGE = Uri.parse("content://images/1");
    private static final ClipDescription PNG = new ClipDescription("plate", new String[] {"image/png"});

    @Test
    public void contentTheCallbackLeavesGoesToTheWrappedConnection() {
        List<InputContentInfo> committed = new ArrayList<>();
        BaseInputConnection target = new BaseInputConnection(new View(RuntimeEnvironment.getApplication()), false) {
            @Override
            public boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
                committed.add(info);
                return true;
            }
        };
        // With this callback, commitContent returns the wrapped connection's true. The same info
        // object reaches the wrapped connection exactly once.
        ContentInputConnection connection = new ContentInputConnection(target, new ResultCallback(0, null));
        InputContentInfo info = new InputContentInfo(IMAGE, PNG);
        assertTrue(connection.commitContent(info, 0, null));
        assertEquals(List.of(info), committed);
    }

    @Test
    public void wrapperAnswersFromItsContentInfo() {
        Uri link = Uri.parse("https://example.org/plate");
        // Built from its parts, the wrapper reports the same Uri, link and description. The
        // description is the identical object, not an equal copy.
        ContentInfoWrapper wrapper = new ContentInfoWrapper(IMAGE, PNG, link);
        assertEquals(IMAGE, wrapper.getContentUri());
        assertEquals(link, wrapper.getLinkUri());
        assertSame(PNG, wrapper.getDescription());
        assertSame(wrapper.contentInfo, wrapper.unwrap());
        // Wrapping an existing info keeps that very instance, so unwrap returns it unchanged.
        assertSame(wrapper.contentInfo, new ContentInfoWrapper(wrapper.contentInfo).unwrap());
    }
}

/*
 * Implements ScrollEngine on the platform OverScroller, created from the given context.
 * computeScrollOffset simply returns the OverScroller's result.
 */
package photo.zoom.view.core.scroll;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

/**
 * Scroll engine backed by OverScroller, available since Android Gingerbread (2.3).
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class OverScrollerEngine extends ScrollEngine {

    public final OverScroller scroller;

    public OverScrollerEngine(Context context) {
        scroller = new OverScroller(context);
    }

    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }

}

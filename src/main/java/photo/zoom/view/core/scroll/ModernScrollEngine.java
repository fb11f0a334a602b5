/*
 * Scroll engine for Ice Cream Sandwich and later, whose computeScrollOffset makes the same
 * OverScroller call as its parent.
 */
package photo.zoom.view.core.scroll;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

/**
 * Scroll engine for Android Ice Cream Sandwich (4.0) and later.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ModernScrollEngine extends OverScrollerEngine {

    public ModernScrollEngine(Context context) {
        super(context);
    }

    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }

}

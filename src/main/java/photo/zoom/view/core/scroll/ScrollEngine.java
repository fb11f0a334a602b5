package photo.zoom.view.core.scroll;

/**
 * A base class abstracting the platform scroller.
 */
public abstract class ScrollEngine {

    /**
     * Returns true while a scroll animation is running, and advances its current position.
     */
    public abstract boolean computeScrollOffset();
}

package photo.zoom.view.core.gesture;

/**
 * Receives the gestures recognised by the detectors.
 */
public interface GestureTarget {

    /**
     * Scales by the given factor around a focus point.
     *
     * @param scaleBy     scale value
     * @param focusX      coord
     * @param focusY      coord
     */
    void onScale(float scaleBy, float focusX, float focusY);

}

/*
 * Binder interface type for camera-idle listeners; it adds no methods.
 */
package app.maps.internal;

import android.os.IInterface;

public interface CameraIdleListener extends IInterface {}

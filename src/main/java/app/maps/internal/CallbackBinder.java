/*
 * Marker binder interface for callbacks, declaring no methods of its own.
 */
package app.maps.internal;

import android.os.IInterface;

public interface CallbackBinder extends IInterface {}

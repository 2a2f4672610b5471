/*
 * Interface that extends IInterface and adds no methods of its own.
 */
package app.codec2;

import android.os.IInterface;

public interface RemoteService extends IInterface{};

/*
 * Binder stub base for RemoteService that defines success as status code zero.
 */
package app.codec2;

public abstract class BarcodeCreatorBase extends app.binder.BinderStub implements RemoteService {
    public static final int STATUS_SUCCESS;

    static {
        STATUS_SUCCESS = 0;
    }
}

/*
 * Abstract base for callbacks that carry a fixed error code; subclasses decide how to complete,
 * fail, run an ApiCall or record a failed Status.
 */
package app.connection;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class BaseCallback {

	public final int errorCode;
	
	/**
	 * Always uses status code 19, with a message of the exception's simple class name and
	 * localized message, e.g. "DeadObjectException: msg".
	 */
	public static Status statusFromRemoteException(RemoteException remoteException) {
		String name = remoteException.getClass().getSimpleName();
		String message = remoteException.getLocalizedMessage();
        return new Status(19, name + ": " + message);
    }

	public BaseCallback(final int errorCode) {
		this.errorCode = errorCode;
	}

	public abstract void complete(final ApiClient client, final boolean success);
	
	public abstract void fail(final Exception e);

	public abstract void runTask(final ApiCall<?> call)
			throws DeadObjectException;
	
	public abstract void setFailedStatus(final Status status);
}

// Stand-in for the Flutter engine's reply to one method call: records success, error or notImplemented.
package messages;

import results.MethodChannelResult;

/**
 * Records the outcome in public fields; toString checks notImplemented before error, and shows an
 * error only when its code is non-null.
 */
public final class Reply implements MethodChannelResult {
    public boolean answered;
    public boolean notImplemented;
    public Object result;
    public String errorCode;
    public String errorMessage;
    public Object errorDetails;

    @Override
    public void success(Object result) {
        this.answered = true;
        this.result = result;
    }

    @Override
    public void error(String code, String message, Object details) {
        this.answered = true;
        this.errorCode = code;
        this.errorMessage = message;
        this.errorDetails = details;
    }

    @Override
    public void notImplemented() {
        this.answered = true;
        this.notImplemented = true;
    }

    @Override
    public String toString() {
        if (!answered) {
            return "(no answer yet)";
        }
        if (notImplemented) {
            return "notImplemented";
        }
        if (errorCode != null) {
            return "error(" + errorCode + ", " + errorMessage + ", " + errorDetails + ")";
        }
        return "success(" + result + ")";
    }
}

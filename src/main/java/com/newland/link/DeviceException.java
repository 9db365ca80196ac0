/*
 * Checked exception that carries an ErrorCode alongside its message and optional cause, so callers
 * can branch on getErrorCode.
 */
package com.newland.link;

public class DeviceException extends Exception {


    private static final long serialVersionUID = 3133229287383091066L;
    private ErrorCode errorCode;

    public DeviceException(ErrorCode errorCode, String message, Throwable throwable) {
        super(message, throwable);
        this.errorCode = errorCode;
    }

    public DeviceException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return this.errorCode;
    }

    @Override
    public String getLocalizedMessage() {
        // Prefixes the code's enum name in brackets, so the text reads "[NAME]" followed by the
        // message, or "[NAME]null" when no message was given.
        return "[" + this.errorCode.name() + "]" + super.getLocalizedMessage();
    }
}

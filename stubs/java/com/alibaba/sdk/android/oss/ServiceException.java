package com.alibaba.sdk.android.oss;

/** Stands in for Aliyun OSS's com.alibaba.sdk.android.oss.ServiceException (an error answer of the bucket). */
public class ServiceException extends Exception {
    private final int statusCode;
    private final String errorCode;
    private final String requestId;
    private final String rawMessage;

    /**
     * The hostId argument is dropped, unlike Aliyun's exception, which keeps it for getHostId.
     */
    public ServiceException(int statusCode, String message, String errorCode, String requestId, String hostId, String rawMessage) {
        super(message);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.requestId = requestId;
        this.rawMessage = rawMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRawMessage() {
        return rawMessage;
    }
}

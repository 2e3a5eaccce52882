package com.iflytek.cloud;

/** Stand-in for iFlytek MSC's SpeechError (not served): the error code handed to onCompleted, 0 for none. */
public class SpeechError extends Exception {
    private final int code;

    public SpeechError(int code, String description) {
        super(description);
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }
}

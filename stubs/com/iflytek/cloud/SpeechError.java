package com.iflytek.cloud;

/** Stand-in for iFlytek MSC's SpeechError (not served): the error handed to onCompleted, null for none. */
public class SpeechError extends Exception {
}

package com.iflytek.cloud;

/** Stand-in for iFlytek MSC's InitListener (not served): told once the synthesizer is ready (code 0). */
public interface InitListener {
    void onInit(int code);
}

package com.cynemex.ai7.net.constants;

/** Paid features of the app. */
public enum FeatureEnum {
    /**
     * Gson writes an enum by its constant name, so renaming AI_TOOL changes what is sent.
     */
    AI_TOOL
}

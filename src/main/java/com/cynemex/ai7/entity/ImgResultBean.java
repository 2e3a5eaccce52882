package com.cynemex.ai7.entity;

/** Result of Baidu image understanding. */
public class ImgResultBean {
    public String description_to_llm;
    public String description;
    /**
     * Stays 0 when the key is absent, because Gson leaves primitives at their default.
     */
    public int ret_code;
    public String ret_msg;
    public String task_id;
}

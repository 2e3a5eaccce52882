package com.cynemex.ai7.entity;

import java.util.List;

/** Baidu sd_xl reply (text to image); names follow its JSON keys. */
public class TextGeneratePicBean {
    public long created;
    public List<TGPInnerBean> data;

    public static class TGPInnerBean {
        /**
         * Base64 text of the image. data is null when the reply lacks the key.
         */
        public String b64_image;
    }
}

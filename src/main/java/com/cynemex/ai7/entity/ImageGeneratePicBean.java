package com.cynemex.ai7.entity;

import java.util.List;

/** Baidu getImgv2 reply (image to image task); names follow its JSON keys. */
public class ImageGeneratePicBean {
    public Data data;

    public static class Data {
        public int task_progress;
        /**
         * Gson leaves missing keys null, so check each list for null before walking it.
         */
        public List<SubTaskResult> sub_task_result_list;
    }

    public static class SubTaskResult {
        public List<FinalImage> final_image_list;
    }

    public static class FinalImage {
        public String img_url;
        public String img_approve_conclusion;
    }
}

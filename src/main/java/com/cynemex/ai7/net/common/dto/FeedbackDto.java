/*
 * Body of CommonApiService.feedback; FeekCommitActivity fills title with a fixed text and passes
 * trimmed, non-empty contact and content.
 */
package com.cynemex.ai7.net.common.dto;

import com.cynemex.ai7.net.BaseDto;

public class FeedbackDto extends BaseDto {
    public final String title;
    public final String contact;
    public final String content;

    public FeedbackDto(String title, String contact, String content) {
        this.title = title;
        this.contact = contact;
        this.content = content;
    }
}

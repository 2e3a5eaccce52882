/*
 * One chat entry: a name and its content text.
 */
package com.cynemex.ai7.entity;

public class AiChatBean {
    public String name;
    public String content;
}

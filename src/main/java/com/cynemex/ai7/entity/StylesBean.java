package com.cynemex.ai7.entity;

/** An image style: its name (sent as the style) and the drawable name of its sample picture. */
public class StylesBean {
    public String name;
    /**
     * A drawable name, not a resource id, so it has to be resolved by name.
     */
    public String img;

    public StylesBean(String name, String img) {
        this.name = name;
        this.img = img;
    }
}

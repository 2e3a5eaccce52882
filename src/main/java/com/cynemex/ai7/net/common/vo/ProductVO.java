/*
 * Gson-filled product as listed by products; price arrives as a double and productFeatures lists
 * its grants, possibly several.
 */
package com.cynemex.ai7.net.common.vo;

import java.util.List;

public class ProductVO {
    private String id;
    private double price;
    private List<ProductFeatureVO> productFeatures;

    public String getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }
}

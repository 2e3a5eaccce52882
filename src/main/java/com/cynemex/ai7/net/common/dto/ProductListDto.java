/*
 * Body of CommonApiService.products; feature is a plain String, not a FeatureEnum.
 */
package com.cynemex.ai7.net.common.dto;

import com.cynemex.ai7.net.BaseDto;

public class ProductListDto extends BaseDto {
    public final String feature;

    public ProductListDto(String feature) {
        this.feature = feature;
    }
}

/*
 * Serializable response object holding a single win or lose flag, documented for the API model as
 * true for a win and false for no win.
 */
package com.lorlalio.business.zdstender.talk.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * @Description 中标结果
 */
@ApiModel("中标结果")
public class BidResultVO implements Serializable {
    private static final long serialVersionUID = 1L;

    // 是否中标：true-中标，false-未中标
    @ApiModelProperty(value = "是否中标", notes = "true-中标，false-未中标")
    private Boolean bidResult;

    /**
     * The Boolean is boxed, so a null value means no result was set.
     */
    public Boolean getBidResult() {
        return bidResult;
    }

    public void setBidResult(Boolean bidResult) {
        this.bidResult = bidResult;
    }
}

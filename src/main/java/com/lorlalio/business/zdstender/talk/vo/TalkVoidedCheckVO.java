/*
 * Carries whether an inquiry package is voided, plus a reason message, as two plain properties
 * with no logic.
 */
package com.lorlalio.business.zdstender.talk.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("询价包作废校验结果")
public class TalkVoidedCheckVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("是否已作废")
    private Boolean isVoided;

    @ApiModelProperty("原因说明")
    private String message;

    /**
     * With the get prefix, Jackson names the property isVoided; the Boolean starts null, so
     * unboxing it unset throws NullPointerException.
     */
    public Boolean getIsVoided() {
        return isVoided;
    }

    public void setIsVoided(Boolean isVoided) {
        this.isVoided = isVoided;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}

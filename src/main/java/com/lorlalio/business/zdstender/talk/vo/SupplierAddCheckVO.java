/*
 * Carries the answer to whether a supplier may be added, plus a message giving the reason, as two
 * plain properties with no logic.
 */
package com.lorlalio.business.zdstender.talk.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("添加分供方校验结果")
public class SupplierAddCheckVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("是否可以添加")
    private Boolean canAdd;

    @ApiModelProperty("原因说明")
    private String message;

    /**
     * canAdd is a Boolean wrapper that starts null, so unboxing it in a condition before it is set
     * throws NullPointerException.
     */
    public Boolean getCanAdd() {
        return canAdd;
    }

    public void setCanAdd(Boolean canAdd) {
        this.canAdd = canAdd;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}

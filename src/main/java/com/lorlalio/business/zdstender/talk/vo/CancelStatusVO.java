/*
 * Serializable response object holding a single termination flag, documented for the API model as
 * true when terminated and false otherwise.
 */
package com.lorlalio.business.zdstender.talk.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * @Description 终止状态
 */
@ApiModel("终止状态")
public class CancelStatusVO implements Serializable {
    private static final long serialVersionUID = 1L;

    // 终止状态：true-终止，false-未终止
    @ApiModelProperty(value = "终止状态", notes = "true-终止，false-未终止")
    private Boolean status;

    /**
     * Boxed Boolean, so null means the status was never set.
     */
    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}

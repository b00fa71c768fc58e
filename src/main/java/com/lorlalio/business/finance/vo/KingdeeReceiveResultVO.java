/*
 * Pairs a project-management receipt registration id with its linked Kingdee receipt or
 * receipt-refund document id, described for Swagger.
 */
package com.lorlalio.business.finance.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class KingdeeReceiveResultVO implements Serializable {

    @ApiModelProperty(value = "项管收款登记id")
    private String receiveId;

    @ApiModelProperty(value = "金蝶收款单/收款退款单id")
    private String kingdeeId;
}

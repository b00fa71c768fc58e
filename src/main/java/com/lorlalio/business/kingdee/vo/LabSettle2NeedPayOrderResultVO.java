/*
 * Carries a settlement push's outcome: overall success plus the raw change and payable results,
 * each null when its call was skipped.
 */
package com.lorlalio.business.kingdee.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class LabSettle2NeedPayOrderResultVO implements Serializable {
    @ApiModelProperty(value = "整体调用状态")
    private Boolean success;
    @ApiModelProperty(value = "采购订单变更调用结果")
    private KingdeeCustomizeResultVO changePurchaseOrderResult;
    @ApiModelProperty(value = "应付单调用结果")
    private KingdeeStandardResultVO needPayOrderResultVO;
}

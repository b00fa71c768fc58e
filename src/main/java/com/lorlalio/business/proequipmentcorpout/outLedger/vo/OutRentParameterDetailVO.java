/*
 * Carries one history row of the rent-out equipment ledger between callers and the service layer:
 * the ledger record it belongs to, the day of the operation, the equipment state it led to and the
 * bill that wrote it. It holds only getters and setters, with no logic.
 */
package com.lorlalio.business.proequipmentcorpout.outLedger.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel(value = "租赁设备台账明细")
public class OutRentParameterDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主表主键")
    private Long parameterId;

    /**
     * Jackson writes and reads this as yyyy-MM-dd in GMT+8, so the time of day is dropped, and
     * 20:00 UTC shows as the next calendar day.
     */
    @ApiModelProperty(value = "操作日期（启用/停用/租金计算日期）")
    @JsonFormat(pattern="yyyy-MM-dd", timezone = "GMT+8")
    private Date operationDate;

    @ApiModelProperty(value = "设备状态:1--进场,2--启用,3--停用,4--退场")
    private Integer equipmentState;

    @ApiModelProperty(value = "来源id")
    private Long sourceId;

    /**
     * This is a String code, not an Integer. Together with sourceId it names the bill, and that
     * pair is what delParameterDetail matches when the bill is withdrawn.
     */
    @ApiModelProperty(value = "来源类型（0-启用单，1-停用单，2-租金计算，3-退场）")
    private String sourceType;

    public Long getParameterId() {
        return parameterId;
    }

    public void setParameterId(Long parameterId) {
        this.parameterId = parameterId;
    }

    public Date getOperationDate() {
        return operationDate;
    }

    public void setOperationDate(Date operationDate) {
        this.operationDate = operationDate;
    }

    public Integer getEquipmentState() {
        return equipmentState;
    }

    public void setEquipmentState(Integer equipmentState) {
        this.equipmentState = equipmentState;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}

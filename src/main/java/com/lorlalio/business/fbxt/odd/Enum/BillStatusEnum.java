/*
 * Assigns each of eight bill statuses a fixed Integer code, 0 to 7, read via getCode.
 */
package com.lorlalio.business.fbxt.odd.Enum;

public enum BillStatusEnum {
    暂存(0), 待确认(1), 已确认(2), 确认驳回(3), 提交(4), 审批中(5), 审批通过(6), 审批驳回(7);

    private Integer code;
    public Integer getCode(){
        return code;
    }
    BillStatusEnum(Integer code){
        this.code = code;
    }
}

/*
 * Pairs a display name with an integer code for instruction-order states, instruction-set states,
 * change-order states and change-order sources, read through getStatusName and getStatus.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.enums;

/**
 * 枚举
 */
public enum InstructionStatusEnum {

    /*指令单状态*/
    未引用("未引用",0),
    已引用("已引用",1),
    作废("作废",2),
    引用中("引用中",3),

    /*指令集状态*/
    补录("补录",1),
    /**
     * Codes repeat across groups (正常 and 未引用 are both 0), so turning a stored code back into a
     * constant also needs the group.
     */
    正常("正常",0),
    /*变更单状态*/
    待提交("待提交",0),
    待审核("待审核",1),
    已审核("已审核",2),
    已驳回("已驳回",3),
    审核中("审核中",4),
    /*变更单来源*/
    直接新增("直接新增",0),
    来源指令单("来源指令单",1);

    private String statusName;

    private Integer status;


    InstructionStatusEnum(String statusName, Integer status){
        this.statusName = statusName;
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}

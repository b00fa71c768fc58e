/*
 * Maps ejc_outrmat_stop: a contract's stop bill with its state, push flag, bill date and supplier
 * signature fields. OutRmatStopServiceImpl converts the whole entity to a fastjson JSONObject when
 * pushing it, so every field here becomes part of that payload.
 */
package com.lorlalio.business.outrmat.stop.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outrmat_stop")
public class OutRmatStopEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_state")
    private Integer billState;

    @TableField("bill_push_flag")
    private Integer billPushFlag;

    @TableField("contract_id")
    private Long contractId;

    @TableField("supplier_sign_status")
    private Integer supplierSignStatus;

    /**
     * Jackson handles billDate as yyyy-MM-dd in GMT+8, matching OutRmatStopVO's billDate.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("bill_date")
    private Date billDate;

    @TableField("sup_operate_time")
    private Date supOperateTime;

    @TableField("sup_operator_name")
    private String supOperatorName;

    @TableField("sup_operator_phone")
    private String supOperatorPhone;

    @TableField("sup_operator_user_code")
    private String supOperatorUserCode;
}

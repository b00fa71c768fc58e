/*
 * Maps ejc_outrmat_start: a contract id, a bill state and the supplier signature fields. These
 * fields carry the names PushSupUtil.updateBillSupSignSync writes into a bill's JSON before
 * turning it into an entity class, with supplierSignStatus set to 1.
 */
package com.lorlalio.business.outrmat.start.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outrmat_start")
public class OutRmatStartEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("contract_id")
    private Long contractId;

    @TableField("bill_state")
    private Integer billState;

    @TableField("sup_operate_time")
    private Date supOperateTime;

    @TableField("sup_operator_name")
    private String supOperatorName;

    @TableField("sup_operator_phone")
    private String supOperatorPhone;

    @TableField("sup_operator_user_code")
    private String supOperatorUserCode;

    @TableField("supplier_sign_status")
    private Integer supplierSignStatus;
}

/*
 * Maps one freeze record of ejc_outrmat_contract_freeze through MyBatis-Plus, tied to its contract
 * by contractId and carrying its own bill code and state.
 */
package com.lorlalio.business.outrmat.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outrmat_contract_freeze")
public class OutRmatContractFreezeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("contract_id")
    private Long contractId;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    /**
     * An Integer code whose values are not defined in this class.
     */
    @TableField("freeze_type")
    private Integer freezeType;

    @TableField("memo")
    private String memo;
}

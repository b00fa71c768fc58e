/*
 * Maps a freeze or unfreeze bill of ejc_prormat_contract_freeze with just its contract link, bill
 * code and state, each column named in @TableField; through callSuper, equals and hashCode also
 * cover BaseEntity's fields.
 */
package com.lorlalio.business.pro.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A freeze (or unfreeze) bill of a rent contract (contractId); billState 1 approved, 3 effective.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prormat_contract_freeze")
public class ContractFreezeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("contract_id")
    private Long contractId;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;
}

/*
 * Maps one monthly rent line of ejc_outrmat_contract_month_rent through MyBatis-Plus;
 * OutRmatContractEntity holds these in monthRentList, linked back by contractId.
 */
package com.lorlalio.business.outrmat.contract.bean;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outrmat_contract_month_rent")
public class OutRmatContractMonthRentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The quantity is a BigDecimal, so fractional amounts are kept exactly.
     */
    @TableField("count")
    private BigDecimal count;

    @TableField("material_id")
    private Long materialId;

    @TableField("material_type_id")
    private Long materialTypeId;

    /**
     * Stored per line as a String, alongside the same-named field on the contract header.
     */
    @TableField("rent_calculation_type")
    private String rentCalculationType;

    @TableField("contract_id")
    private Long contractId;

    @TableField("material_name")
    private String materialName;

    /** 租赁单价 */
    @TableField("unit_price")
    private BigDecimal unitPrice;

    /** 历史价格区间 "最低价-最高价" */
    @TableField("history_price_area")
    private String historyPriceArea;
}

/*
 * Maps one row of ejc_material_contract_detail through MyBatis-Plus, with Lombok supplying the
 * accessors and an equals/hashCode that also compares the BaseEntity fields. ContractEntity
 * gathers these rows in its detailList.
 */
package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A material line of a material purchase contract, with its unit prices.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_contract_detail")
public class ContractDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * This is the owning contract's id, and ContractEntity's SubEntity annotation names this field
     * as the parent link.
     */
    private Long contractId;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private String detailUnitName;
    /**
     * Prices, amounts, tax and quantities are BigDecimal, so they keep exact decimal values, and
     * any of them may be null.
     */
    private BigDecimal detailPrice;
    private BigDecimal detailTaxPrice;
    private Long brandId;
    private String brandName;
    private BigDecimal detailMny;
    private String detailRemark;
    private BigDecimal detailTax;
    private BigDecimal detailTaxMny;
    private BigDecimal detailTaxRate;
    private Long detailUnitId;
    private Long materialTypeId;
    private String materialTypeCode;
    private String materialTypeName;
    private BigDecimal planNum;
    private String productCode;
    private String propertyValue;
    private BigDecimal purNum;
}

/*
 * MyBatis-Plus entity over the rent price contract table. Each field is bound by @TableField to a
 * column, and the rest, such as the id, comes from BaseEntity. Equality includes those inherited
 * fields because callSuper is true.
 */
package com.lorlalio.business.pricelib.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipment_rent_price_contract, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipment_rent_price_contract")
public class RentPriceContractEntity extends BaseEntity {

    /**
     * The field names and column names are mapped one to one.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The column is named explicitly, so renaming the Java field does not change the column it
     * maps to.
     */
    @TableField("settlement_date")
    private Date settlementDate;

    @TableField("contract_id")
    private Long contractId;

    @TableField("source_id")
    private Long sourceId;

    /**
     * The price and tax price pair, like the two money pairs below, is kept as BigDecimal so the
     * decimal places read from the column are not lost to rounding.
     */
    @TableField("contract_price")
    private BigDecimal contractPrice;

    @TableField("contract_tax_price")
    private BigDecimal contractTaxPrice;

    @TableField("contract_mny")
    private BigDecimal contractMny;

    @TableField("contract_tax_mny")
    private BigDecimal contractTaxMny;

    @TableField("out_flag")
    private Integer outFlag;

    @TableField("sign_date")
    private Date signDate;

    @TableField("contract_num")
    private BigDecimal contractNum;

    @TableField("doc_id")
    private Long docId;

    @TableField("rent_type")
    private Integer rentType;

    @TableField("doc_code")
    private String docCode;

    @TableField("doc_name")
    private String docName;

    @TableField("doc_category_id")
    private Long docCategoryId;

    @TableField("doc_category_name")
    private String docCategoryName;

    @TableField("unit_id")
    private Long unitId;

    @TableField("unit_name")
    private String unitName;

    @TableField("doc_inner_code")
    private String docInnerCode;

    @TableField("spec")
    private String spec;

    @TableField("contract_name")
    private String contractName;

    @TableField("contract_code")
    private String contractCode;

    @TableField("performance_status")
    private String performanceStatus;

    @TableField("pc_card_url")
    private String pcCardUrl;

    @TableField("area")
    private String area;

    @TableField("area_name")
    private String areaName;

    @TableField("target_result_id")
    private Long targetResultId;

    /**
     * BigDecimal, like the prices above; the entity does no arithmetic between the rate and the
     * prices.
     */
    @TableField("contract_tax_rate")
    private BigDecimal contractTaxRate;

    @TableField("memo")
    private String memo;

    @TableField("manufacturer")
    private String manufacturer;

    /**
     * A plain Long with no constraint in the entity, so null is accepted when saving.
     */
    @TableField("org_id")
    private Long orgId;
}

/*
 * Maps one row of table ejc_promaterial_settlement_fee for MyBatis-Plus, and each field names its
 * column explicitly through @TableField. Lombok @Data adds accessors, and the equals and hashCode
 * it builds also compare the BaseEntity fields. PromaterialSettlementVO holds a list of these
 * entities as its settlementFeeList.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PromaterialSettlementFee: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_settlement_fee")
public class PromaterialSettlementFeeEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * Because the column is spelled out here, renaming this field keeps the SQL column
     * subject_id_fee, while editing the string changes the column instead.
     */
    @TableField("subject_id_fee")
    private Long subjectIdFee;

    @TableField("wbs_id_fee")
    private Long wbsIdFee;

    @TableField("subject_code_fee")
    private String subjectCodeFee;

    @TableField("subject_name_fee")
    private String subjectNameFee;

    @TableField("fee_num")
    private BigDecimal feeNum;

    @TableField("wbs_code_fee")
    private String wbsCodeFee;

    @TableField("wbs_name_fee")
    private String wbsNameFee;

    @TableField("fee_tax_mny")
    private BigDecimal feeTaxMny;

    @TableField("fee_mny")
    private BigDecimal feeMny;

    @TableField("settlement_id")
    private Long settlementId;

    @TableField("source_id")
    private Long sourceId;

    @TableField("source_detail_id")
    private Long sourceDetailId;
}

/*
 * Maps one work row of a subcontract settlement to the ejc_prosub_settle_detail table. Each row
 * holds its quantity, unit prices, tax rate, amounts and process differences, and the settle_id
 * column links it to its settlement's settleDetailList. Every field but one is bound to a named
 * column. lastProcessNum lives only in memory.
 */
package com.lorlalio.business.supbusiness.prosub.settle.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A work row of a subcontract settlement.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_settle_detail")
public class SettleDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("contract_detail_id")
    private Long contractDetailId;

    @TableField("detail_measurement_rules")
    private String detailMeasurementRules;

    @TableField("detail_name")
    private String detailName;

    /**
     * Prices, tax rate, quantity and amounts are each stored as given. Nothing here computes
     * settleMny or settleTaxMny from settleNum and the prices, so any agreement between them comes
     * from the code that fills the row.
     */
    @TableField("detail_price")
    private BigDecimal detailPrice;

    @TableField("detail_subject_code")
    private String detailSubjectCode;

    @TableField("detail_subject_id")
    private Long detailSubjectId;

    @TableField("detail_subject_name")
    private String detailSubjectName;

    @TableField("detail_tax_price")
    private BigDecimal detailTaxPrice;

    @TableField("detail_tax_rate")
    private BigDecimal detailTaxRate;

    @TableField("detail_unit")
    private String detailUnit;

    @TableField("detail_wbs_code")
    private String detailWbsCode;

    @TableField("detail_wbs_id")
    private Long detailWbsId;

    @TableField("detail_wbs_name")
    private String detailWbsName;

    @TableField("doc_category_id")
    private Long docCategoryId;

    @TableField("doc_id")
    private Long docId;

    @TableField("memo")
    private String memo;

    /**
     * The difference columns come in an untaxed and taxed pair. Like the amounts, they are stored
     * rather than derived.
     */
    @TableField("process_difference")
    private BigDecimal processDifference;

    @TableField("process_tax_difference")
    private BigDecimal processTaxDifference;

    @TableField("settle_date")
    private Date settleDate;

    @TableField("settle_id")
    private Long settleId;

    @TableField("settle_mny")
    private BigDecimal settleMny;

    @TableField("settle_num")
    private BigDecimal settleNum;

    @TableField("settle_tax_mny")
    private BigDecimal settleTaxMny;

    @TableField("source_bill_code")
    private String sourceBillCode;

    @TableField("source_id")
    private Long sourceId;

    /**
     * tid and tpid are String columns, while parentId is a Long column. Each maps one-to-one to
     * the column of the same name.
     */
    @TableField("tid")
    private String tid;

    @TableField("tpid")
    private String tpid;

    @TableField("parent_id")
    private Long parentId;

    /**
     * The artificial price and amount are separate columns from detailTaxPrice and settleTaxMny,
     * and nothing here links them.
     */
    @TableField("detail_artificial_tax_price")
    private BigDecimal detailArtificialTaxPrice;

    @TableField("detail_artificial_tax_mny")
    private BigDecimal detailArtificialTaxMny;

    @TableField("detail_work_content")
    private String detailWorkContent;

    /**
     * exist = false keeps lastProcessNum out of the SQL that MyBatis-Plus generates. It is never
     * saved, and it stays null on a loaded row until some code sets it.
     */
    @TableField(exist = false)
    private BigDecimal lastProcessNum;
}

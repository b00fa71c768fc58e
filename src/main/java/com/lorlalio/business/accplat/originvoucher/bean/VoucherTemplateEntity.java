/*
 * Maps one row of ejc_accplat_voucher_template, with Lombok accessors, holding the settings used
 * to build vouchers from a source bill type: accbook, subject chart, voucher type, rate and
 * currency, expressions for bill fields, and entry merge and filter options.
 */
package com.lorlalio.business.accplat.originvoucher.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.List;

import lombok.Data;

/**
 * 凭证模板
 */
@Data
@TableName("ejc_accplat_voucher_template")
public class VoucherTemplateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "src_bill_type_code")
    private String srcBillTypeCode;
    @TableField(value = "business_type")
    private String businessType;
    @TableField(value = "accbook_id")
    private Long accbookId;
    @TableField(value = "accbook_code")
    private String accbookCode;
    @TableField(value = "accbook_name")
    private String accbookName;
    @TableField(value = "subject_chart_id")
    private Long subjectChartId;
    @TableField(value = "voucher_type")
    private String voucherType;
    @TableField(value = "rate_type")
    private String rateType;
    @TableField(value = "currency_code")
    private String currencyCode;
    /**
     * The *_column fields store expressions as plain strings; nothing in this entity evaluates
     * them.
     */
    @TableField(value = "bill_code_column")
    private String billCodeColumn;
    @TableField(value = "business_date_column")
    private String businessDateColumn;
    @TableField(value = "src_bill_org_column")
    private String srcBillOrgColumn;
    @TableField(value = "marker_column")
    private String markerColumn;
    @TableField(value = "src_bill_pc_url")
    private String srcBillPcUrl;
    @TableField(value = "entry_merge_rule")
    private String entryMergeRule;
    /**
     * Boolean wrapper, so it can be null as well as true or false, and code that reads it must
     * handle all three.
     */
    @TableField(value = "mny_null_filter_flag")
    private Boolean mnyNullFilterFlag;

    /**
     * exist = false keeps the list out of this table's columns; it stays null until a caller sets
     * it, since it has no initialiser.
     */
    @TableField(exist = false)
    private List<VoucherTemplateDetailEntity> voucherTemplateDetailList;
}

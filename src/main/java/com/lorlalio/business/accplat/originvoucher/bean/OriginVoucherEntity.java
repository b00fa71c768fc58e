/*
 * Maps one row of ejc_accplat_origin_voucher, with Lombok generating the accessors. Its field
 * names match OriginVoucherVO, which OriginVoucherServiceImpl copies into this entity with
 * BeanMapper before saving it. Entries and auxiliary rows are not fields here; they are saved in
 * their own tables and point back to this row's id.
 */
package com.lorlalio.business.accplat.originvoucher.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 原始凭证
 */
@Data
@TableName("ejc_accplat_origin_voucher")
public class OriginVoucherEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The src_ columns describe the bill the voucher came from: its type, its source system, the
     * bill itself with a link field, and its organisation, each stored as id, code and name where
     * present.
     */
    @TableField(value = "src_bill_type_id")
    private Long srcBillTypeId;
    @TableField(value = "src_bill_type_code")
    private String srcBillTypeCode;
    @TableField(value = "src_bill_type_name")
    private String srcBillTypeName;
    @TableField(value = "src_system_code")
    private String srcSystemCode;
    @TableField(value = "src_system_name")
    private String srcSystemName;
    @TableField(value = "src_bill_id")
    private Long srcBillId;
    @TableField(value = "src_bill_code")
    private String srcBillCode;
    @TableField(value = "src_bill_pc_url")
    private String srcBillPcUrl;
    @TableField(value = "src_bill_org_id")
    private Long srcBillOrgId;
    @TableField(value = "src_bill_org_code")
    private String srcBillOrgCode;
    @TableField(value = "src_bill_org_name")
    private String srcBillOrgName;
    @TableField(value = "voucher_create_time")
    private Date voucherCreateTime;
    @TableField(value = "voucher_date")
    private Date voucherDate;
    @TableField(value = "business_date")
    private Date businessDate;
    /**
     * The marker, voucher type and accbook are each stored as a code and name, plus an id for the
     * marker and the accbook.
     */
    @TableField(value = "marker_id")
    private Long markerId;
    @TableField(value = "marker_code")
    private String markerCode;
    @TableField(value = "marker_name")
    private String markerName;
    @TableField(value = "voucher_type_code")
    private String voucherTypeCode;
    @TableField(value = "voucher_type_name")
    private String voucherTypeName;
    @TableField(value = "accbook_id")
    private Long accbookId;
    @TableField(value = "accbook_code")
    private String accbookCode;
    @TableField(value = "accbook_name")
    private String accbookName;
    @TableField(value = "finance_system_code")
    private String financeSystemCode;
    @TableField(value = "voucher_template_id")
    private Long voucherTemplateId;
    /**
     * Debit and credit totals use BigDecimal so money keeps exact decimals; nothing in this entity
     * checks that they balance.
     */
    @TableField(value = "debit_total_mny")
    private BigDecimal debitTotalMny;
    @TableField(value = "credit_total_mny")
    private BigDecimal creditTotalMny;
}

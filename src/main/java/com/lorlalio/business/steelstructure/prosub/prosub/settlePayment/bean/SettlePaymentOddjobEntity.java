/*
 * Maps one row of table ejc_prosub_settle_payment_oddjob through MyBatis-Plus, each field bound to
 * its column by @TableField, with Lombok generating the getters and setters. A row records one
 * sporadic labor item carried by a settle payment record. settlePaymentId links it to that record,
 * sourceId and sourceBillCode to the labor bill, and sourceSettleId with sourceSettleOddjobId to
 * the settlement line it came from. The three amounts are stored as given, and nothing here checks
 * that the untaxed amount plus the tax equals the tax-inclusive total.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * @ClassName SettlePaymentOddjobEntity
 */
@Setter
@Getter
@TableName("ejc_prosub_settle_payment_oddjob")
public class SettlePaymentOddjobEntity extends BaseEntity {

    /**
     * Pins the serialization version, so changing it makes instances serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 结算形式
     */
    @TableField("settle_type")
    private Integer settleType;

    /**
     * 结算日期
     */
    @TableField("settle_date")
    private Date settleDate;

    /**
     * 零星用工id
     */
    @TableField("source_id")
    private Long sourceId;

    /**
     * 零星用工编码
     */
    @TableField("source_bill_code")
    private String sourceBillCode;

    /**
     * 零星用工类型
     */
    @TableField("oddjob_type")
    private Integer oddjobType;

    /**
     * 用工说明
     */
    @TableField("memo")
    private String memo;

    /**
     * 用工金额（不含税）
     */
    @TableField("oddjob_mny")
    private BigDecimal oddjobMny;

    /**
     * 用工价税合计（含税金额）
     */
    @TableField("oddjob_tax_mny")
    private BigDecimal oddjobTaxMny;

    /**
     * 用工税额
     */
    @TableField("oddjob_tax")
    private BigDecimal oddjobTax;

    /**
     * 用工日期
     */
    @TableField("oddjob_date")
    private Date oddjobDate;

    /**
     * 使用部位明细
     */
    @TableField("use_work_detail")
    private String useWorkDetail;

    /**
     * 结算支付比例id
     */
    @TableField("settle_payment_id")
    private Long settlePaymentId;

    /**
     * 来源结算id
     */
    @TableField("source_settle_id")
    private Long sourceSettleId;

    /**
     * 来源结算零星用工id
     */
    @TableField("source_settle_oddjob_id")
    private Long sourceSettleOddjobId;
}

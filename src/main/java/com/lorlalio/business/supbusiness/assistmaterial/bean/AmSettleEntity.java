/*
 * Maps ejc_assistmaterial_settle, a settlement header whose material and other-cost lines sit in
 * two child lists, both keyed back by settleId; equality includes BaseEntity's fields.
 */
package com.lorlalio.business.supbusiness.assistmaterial.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A purchase contract settlement that the company pushed to its supplier; sourceId is the
 * company's bill id.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_assistmaterial_settle")
public class AmSettleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("contract_id")
    private Long contractId;

    /**
     * Written to JSON as yyyy-MM-dd in GMT+8, dropping the time of day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("settle_date")
    private Date settleDate;

    @TableField("supplier_sign_status")
    private Integer supplierSignStatus;

    /**
     * Totals and settle amounts, each with a tax variant, are four stored BigDecimals; none is
     * computed from another here.
     */
    @TableField("total_settle_mny")
    private BigDecimal totalSettleMny;

    @TableField("total_settle_tax_mny")
    private BigDecimal totalSettleTaxMny;

    @TableField("settle_mny")
    private BigDecimal settleMny;

    @TableField("settle_tax_mny")
    private BigDecimal settleTaxMny;

    private String sourceId;
    private String sourceSystemId;
    private Long supplierId;
    private String supplierName;
    private String contractName;
    private Long projectId;
    private String projectName;
    private String firstPartyName;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private Long supOperateFileId;
    @TableField(exist = false)
    @SubEntity(serviceName = "amSettleDetailService", pidName = "settleId")
    private List<AmSettleDetailEntity> settleDetailList = new ArrayList<>();
    @TableField(exist = false)
    @SubEntity(serviceName = "amSettleOtherService", pidName = "settleId")
    private List<AmSettleOtherEntity> settleOtherList = new ArrayList<>();
}

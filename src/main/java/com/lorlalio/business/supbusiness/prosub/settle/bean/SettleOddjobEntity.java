/*
 * Maps one odd-job row of a subcontract settlement to the ejc_prosub_settle_oddjob table. The
 * settle_id column links it to the settlement whose settleOddjobList holds such rows, and sourceId
 * with sourceBillCode record where the row came from.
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
 * An odd-job row of a subcontract settlement.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_settle_oddjob")
public class SettleOddjobEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("oddjob_mny")
    private BigDecimal oddjobMny;

    @TableField("oddjob_subject_code")
    private String oddjobSubjectCode;

    @TableField("oddjob_subject_id")
    private Long oddjobSubjectId;

    @TableField("oddjob_subject_name")
    private String oddjobSubjectName;

    @TableField("oddjob_tax_mny")
    private BigDecimal oddjobTaxMny;

    /**
     * oddjobType is a raw Integer code, and this entity defines no allowed values for it.
     */
    @TableField("oddjob_type")
    private Integer oddjobType;

    @TableField("oddjob_wbs_code")
    private String oddjobWbsCode;

    @TableField("oddjob_wbs_id")
    private Long oddjobWbsId;

    @TableField("oddjob_wbs_name")
    private String oddjobWbsName;

    /**
     * Each row keeps its own settleDate column, separate from the date on the settlement header.
     */
    @TableField("settle_date")
    private Date settleDate;

    @TableField("settle_id")
    private Long settleId;

    @TableField("source_id")
    private Long sourceId;

    @TableField("source_bill_code")
    private String sourceBillCode;
}

/*
 * Maps one detail row of a quota analysis, linked to its bill by quotaanalysisId.
 */
package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/**
 * A detail row of a quota analysis: the columns of its change and record rows, which are copied to and from it.
 */
@Getter
@Setter
@TableName("ejc_budgetmanage_quotaanalysisdetail")
public class QuotaanalysisdetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "quotaanalysis_id")
    private Long quotaanalysisId;

    @TableField(value = "stor_code")
    private String storCode;

    @TableField(value = "name")
    private String name;

    @TableField(value = "unit")
    private String unit;

    /**
     * The quantities are Double while the two targets are BigDecimal, so sums that mix them need a
     * conversion.
     */
    @TableField(value = "tender_project_number")
    private Double tenderProjectNumber;

    @TableField(value = "build_area")
    private Double buildArea;

    @TableField(value = "tender_target")
    private BigDecimal tenderTarget;

    @TableField(value = "norm_target")
    private BigDecimal normTarget;

    @TableField(value = "memo")
    private String memo;

    /**
     * The sort key is text, so ordering by it puts "10" before "9".
     */
    @TableField(value = "sort")
    private String sort;
}

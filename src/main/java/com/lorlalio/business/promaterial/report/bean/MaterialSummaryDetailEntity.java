/*
 * Maps one row of the ejc_promaterial_material_summary_detail table through MyBatis-Plus, with
 * each field bound to the column named in its @TableField. Lombok generates the accessors, an
 * equals/hashCode that includes BaseEntity's fields, and no-arg and all-args constructors.
 */
package com.lorlalio.business.promaterial.report.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

/**
 * The Lombok all-args constructor takes only the fields declared here, in declaration order, so
 * reordering or adding fields changes its parameter list for every caller.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_material_summary_detail")
@AllArgsConstructor
@NoArgsConstructor
public class MaterialSummaryDetailEntity extends BaseEntity {

    /**
     * Changing this value makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "summary_id")
    private Long summaryId;

    @TableField(value = "dept_id")
    private Long deptId;

    @TableField(value = "dept_name")
    private String deptName;

    @TableField(value = "dept_code")
    private String deptCode;

    /**
     * Each amount may be null, and the generated equals uses BigDecimal.equals, so 1.0 and 1.00
     * count as different.
     */
    @TableField(value = "accumulated_amount")
    private BigDecimal accumulatedAmount;

    @TableField(value = "zzxcl_amount")
    private BigDecimal zzxclAmount;

    @TableField(value = "xhxcl_amount")
    private BigDecimal xhxclAmount;

    @TableField(value = "grlb_amount")
    private BigDecimal grlbAmount;

    @TableField(value = "xxjgj_amount")
    private BigDecimal xxjgjAmount;

    @TableField(value = "xmcdxhxcl_amount")
    private BigDecimal xmcdxhxclAmount;

    @TableField(value = "bgsyp_amount")
    private BigDecimal bgsypAmount;

    @TableField(value = "whp_amount")
    private BigDecimal whpAmount;

    @TableField(value = "lbyp_amount")
    private BigDecimal lbypAmount;

    @TableField(value = "sb_amount")
    private BigDecimal sbAmount;

    @TableField(value = "zhouzxcl_amount")
    private BigDecimal zhouzxclAmount;

    @TableField(value = "other_amount")
    private BigDecimal otherAmount;

    @TableField(value = "last_accumulated_amount")
    private BigDecimal lastAccumulatedAmount;



}

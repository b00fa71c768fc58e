/*
 * Maps one other-cost row of a subcontract settlement to the ejc_prosub_settle_other table, linked
 * to its settlement through the settle_id column. Unlike the sibling row tables, it has no source
 * id or source bill code columns.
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
 * An other-cost row of a subcontract settlement.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_settle_other")
public class SettleOtherEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The untaxed mny and taxed taxMny use generic names, unlike the prefixed money fields of the
     * other row types. Neither is derived from the other here.
     */
    @TableField("mny")
    private BigDecimal mny;

    @TableField("other_subject_code")
    private String otherSubjectCode;

    @TableField("other_subject_id")
    private Long otherSubjectId;

    @TableField("other_subject_name")
    private String otherSubjectName;

    @TableField("other_wbs_code")
    private String otherWbsCode;

    @TableField("other_wbs_id")
    private Long otherWbsId;

    @TableField("other_wbs_name")
    private String otherWbsName;

    @TableField("settle_date")
    private Date settleDate;

    @TableField("settle_id")
    private Long settleId;

    @TableField("tax_mny")
    private BigDecimal taxMny;

}

/*
 * Maps one row of ejc_prosub_apply_filing_register through MyBatis-Plus; any other fields come
 * from BaseEntity.
 */
package com.lorlalio.business.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包备案登记: whether the contract is accepted (whetherAccept 1 blocks the quality sign), and for
 * each department that signs it (Jyb, Gcb, Zkb, Gcbdd, Abb, Abbbw, Xmjlb, Cwb) the date, the
 * employee and the opinion of its sign.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_apply_filing_register")
public class ApplyFilingRegisterEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("jyb_date")
    private Date jybDate;

    @TableField("jyb_employee")
    private Long jybEmployee;

    @TableField("opinion_jyb")
    private String opinionJyb;

    @TableField("gcb_date")
    private Date gcbDate;

    @TableField("gcb_employee")
    private Long gcbEmployee;

    @TableField("opinion_gcb")
    private String opinionGcb;

    @TableField("zkb_date")
    private Date zkbDate;

    @TableField("zkb_employee")
    private Long zkbEmployee;

    @TableField("opinion_zkb")
    private String opinionZkb;

    @TableField("gcbdd_date")
    private Date gcbddDate;

    @TableField("gcbdd_employee")
    private Long gcbddEmployee;

    /**
     * Two opinion columns carry suffixes, opinion_gcbddjj and opinion_abbaq, that their date and
     * employee columns lack. Copy column names from here rather than building them from the
     * prefix.
     */
    @TableField("opinion_gcbddjj")
    private String opinionGcbddjj;

    @TableField("abb_date")
    private Date abbDate;

    @TableField("abb_employee")
    private Long abbEmployee;

    @TableField("opinion_abbaq")
    private String opinionAbbaq;

    /**
     * The Abbbw sign declares its employee before its date; field order does not affect the
     * mapping.
     */
    @TableField("abbbw_employee")
    private Long abbbwEmployee;

    @TableField("abbbw_date")
    private Date abbbwDate;

    @TableField("opinion_abbbw")
    private String opinionAbbbw;

    @TableField("xmjlb_date")
    private Date xmjlbDate;

    @TableField("xmjlb_employee")
    private Long xmjlbEmployee;

    @TableField("opinion_xmjlb")
    private String opinionXmjlb;

    @TableField("cwb_date")
    private Date cwbDate;

    @TableField("cwb_employee")
    private Long cwbEmployee;

    @TableField("opinion_cwb")
    private String opinionCwb;

    /**
     * A nullable Integer, so a row with no value reads as null rather than 0.
     */
    @TableField("whether_accept")
    private Integer whetherAccept;
}

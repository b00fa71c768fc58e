/*
 * Maps a row of the bill-code serial table through MyBatis-Plus, each field bound to its column by
 * an explicit TableField value. startSn is an Integer, while currSn and generateBillCode are
 * strings. The rule columns run from rule05, then rule07 through rule26.
 */
package com.lorlalio.business.pub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 单据编码流水: a code taken under a rule for a source bill, with the serial it holds (start_sn)
 * and the values of the rule's own elements (rule05 ... rule26) that scope the serial.
 */
@Data
@TableName("ejc_ztpccom_billcode_rule_sn")
public class BillCodeRuleSNEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the rule this serial was taken under; ruleType is stored on the row as well.
     */
    @TableField(value = "rule_id")
    private Long ruleId;
    @TableField(value = "rule_type")
    private String ruleType;
    /** "1" a code taken here, "0" a serial recorded before */
    @TableField(value = "is_init")
    private String isInit;
    /**
     * Integer wrapper, so a null start serial throws a NullPointerException if unboxed into an
     * int.
     */
    @TableField(value = "start_sn")
    private Integer startSn;
    /**
     * Held as text, unlike startSn; compared as text, "10" sorts before "9", so parse it before
     * any numeric comparison.
     */
    @TableField(value = "curr_sn")
    private String currSn;
    @TableField(value = "generate_bill_code")
    private String generateBillCode;
    /**
     * Project id, code and name are each stored as plain columns on the row.
     */
    @TableField(value = "project_id")
    private Long projectId;
    @TableField(value = "project_code")
    private String projectCode;
    @TableField(value = "project_name")
    private String projectName;
    @TableField(value = "category_id")
    private Long categoryId;
    /**
     * sourcePid, sourceCode, sourceType and sourceTypeName identify the source bill the code was
     * taken for; sourceType is a string, not an enum.
     */
    @TableField(value = "source_pid")
    private Long sourcePid;
    @TableField(value = "source_code")
    private String sourceCode;
    @TableField(value = "source_type")
    private String sourceType;
    @TableField(value = "source_type_name")
    private String sourceTypeName;
    /**
     * Each ruleNN field maps the column named by its TableField value, so a further rule column
     * needs both a database column and a field here.
     */
    @TableField(value = "rule05")
    private String rule05;
    @TableField(value = "rule07")
    private String rule07;
    @TableField(value = "rule08")
    private String rule08;
    @TableField(value = "rule09")
    private String rule09;
    @TableField(value = "rule10")
    private String rule10;
    @TableField(value = "rule11")
    private String rule11;
    @TableField(value = "rule12")
    private String rule12;
    @TableField(value = "rule13")
    private String rule13;
    @TableField(value = "rule14")
    private String rule14;
    @TableField(value = "rule15")
    private String rule15;
    @TableField(value = "rule16")
    private String rule16;
    @TableField(value = "rule17")
    private String rule17;
    @TableField(value = "rule18")
    private String rule18;
    @TableField(value = "rule19")
    private String rule19;
    @TableField(value = "rule20")
    private String rule20;
    @TableField(value = "rule21")
    private String rule21;
    @TableField(value = "rule22")
    private String rule22;
    @TableField(value = "rule23")
    private String rule23;
    @TableField(value = "rule24")
    private String rule24;
    @TableField(value = "rule25")
    private String rule25;
    @TableField(value = "rule26")
    private String rule26;
}

package com.lorlalio.business.ztpc.billcode.bean;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * A code to take (or taken) for a source bill under a rule type. The rule's own elements read
 * their values from the fields declared here by name (rule05 ... rule26).
 */
@Data
public class BillCodeRuleSNVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long ruleId;
    private String ruleType;
    private String isInit;
    private Integer startSn;
    private String currSn;
    private String generateBillCode;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long categoryId;
    private Long sourcePid;
    private String sourceCode;
    private String sourceType;
    private String sourceTypeName;
    private String rule05;
    private String rule07;
    private String rule08;
    private String rule09;
    private String rule10;
    private String rule11;
    private String rule12;
    private String rule13;
    private String rule14;
    private String rule15;
    private String rule16;
    private String rule17;
    private String rule18;
    private String rule19;
    private String rule20;
    private String rule21;
    private String rule22;
    private String rule23;
    private String rule24;
    private String rule25;
    private String rule26;
}

/*
 * Maps one history record of a risk row to ejc_income_risk_identifi_his. It keeps the row's
 * status, levels, description, opinion, suggestion, contract and agent, along with an
 * operation_record text.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 风险识别历史记录: a copy of a risk row (pid) as it stood, with what was changed.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_income_risk_identifi_his")
public class RiskIdentifiHisEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * status is an Integer code. RiskStatusEnum.getByCode turns 0 or 1 into a named state and
     * returns null for any other value.
     */
    @TableField("status")
    private Integer status;

    @TableField("risk_level")
    private String riskLevel;

    @TableField("risk_level_again")
    private String riskLevelAgain;

    @TableField("risk_description")
    private String riskDescription;

    @TableField("risk_opinion")
    private String riskOpinion;

    @TableField("operation_record")
    private String operationRecord;

    @TableField("pid")
    private Long pid;

    @TableField("contract_id")
    private Long contractId;

    @TableField("agent_id")
    private Long agentId;

    @TableField("improve_suggest")
    private String improveSuggest;
}

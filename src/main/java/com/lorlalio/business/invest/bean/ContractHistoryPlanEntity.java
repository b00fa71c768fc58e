/*
 * Maps a snapshot row of a contract plan to table ejc_invest_contract_history_plan. planId links
 * it to the plan, and changeId with changeCode links it to the change bill it belongs to, so one
 * plan can have several history rows.
 */
package com.lorlalio.business.invest.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 合约规划历史：每次变更前的规划
 */
@Data
@TableName("ejc_invest_contract_history_plan")
public class ContractHistoryPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long planId;

    private Long changeId;

    private String changeCode;

    private String changeReason;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String projectName;

    private String name;

    private String subjectName;

    private Integer changeStatus;

    private String createUserName;
}

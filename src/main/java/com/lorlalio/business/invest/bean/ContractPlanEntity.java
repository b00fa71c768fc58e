/*
 * Maps a contract plan to table ejc_invest_contract_plan. changeId and changeCode refer to a
 * change bill and changeStatus holds its change state; the history rows share these fields.
 */
package com.lorlalio.business.invest.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 合约规划；变更单审批后以变更内容覆盖（changeStatus 3），旧版记入历史
 */
@Data
@TableName("ejc_invest_contract_plan")
public class ContractPlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String projectName;

    private String name;

    private String subjectName;

    private Integer changeStatus;

    private Long changeId;

    private String changeCode;

    private String createUserName;
}

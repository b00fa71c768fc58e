/*
 * Maps a change bill for a contract plan to table ejc_invest_contract_change_plan. It records the
 * reason for the change and the date it takes effect, along with the plan's name, project and
 * subject names.
 */
package com.lorlalio.business.invest.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;

/**
 * 合约规划变更单（planId 为被变更的规划）
 */
@Data
@TableName("ejc_invest_contract_change_plan")
public class ContractChangePlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long planId;

    private String changeReason;

    private Date effectiveDate;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String projectName;

    private String name;

    private String subjectName;
}

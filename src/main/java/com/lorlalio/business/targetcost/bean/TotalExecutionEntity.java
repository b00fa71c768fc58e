/*
 * Maps one row of ejc_targetcost_total_execution. aggPush first deletes the rows of a sourceId and
 * then saves a single new one.
 */
package com.lorlalio.business.targetcost.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 执行汇总：业务单据（sourceId）推送到目标成本的一次执行，billCategory 为计划、合同、入库、其他或结算
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_targetcost_total_execution")
public class TotalExecutionEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;
    private Long projectId;
    private Long contractId;
    private Long sourceId;
    private String billCode;
    private String billType;
    private Integer billCategory;
    private String bussinessType;
    private String linkUrl;
    private BigDecimal money;
    /**
     * Tax-inclusive amount, which queryTotalContMny sums over a project's contract-category rows.
     */
    private BigDecimal taxMoney;
    private Long lastSourceId;
    private String billDate;
    private String memo;
}

package com.lorlalio.business.costplan.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 目标成本计划明细：one project of a plan (pid); trackNum counts the months it has been carried on,
 * isFinish 1 once finished.
 */
@Data
@TableName("ejc_costplan_target_cost_detail")
public class TargetCostPlanDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private String billCode;

    private Long orgId;

    private Long projectId;

    private String projectName;

    private String remark;

    private Integer trackNum;

    private Integer isFinish;

    private Date finishDate;

    private Long costCloseId;
}

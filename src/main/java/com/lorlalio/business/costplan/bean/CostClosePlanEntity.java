/*
 * Maps a 清欠计划 to ejc_costplan_cost_close: its bill code and state, orgId and checkDate, with its
 * CostClosePlanDetailEntity project rows. CostClosePlanMapper.getCollectData reads the unfinished
 * rows of plans with billState 1 or 3 dated the month before, to seed the next month's plan.
 */
package com.lorlalio.business.costplan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 清欠计划 of a check date (one a month) with its project rows.
 */
@Data
@TableName("ejc_costplan_cost_close")
public class CostClosePlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private Date checkDate;

    /**
     * Not a column; it is linked to the costClosePlanDetailService bean by each row's pid, and it
     * starts empty.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "costClosePlanDetailService", pidName = "pid")
    private List<CostClosePlanDetailEntity> costClosePlanDetailList = new ArrayList<>();
}

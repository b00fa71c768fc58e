/*
 * Maps a duty letter row of ejc_prjfinance_duty_letter to its project and bill state.
 * ProjectDutyLetterApi counts only the letters whose bill state is 1 or 3.
 */
package com.lorlalio.business.projectDutyLetter.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 任务书：项目的目标责任书，其增减费用见 ProjectDutyLetterCostlistEntity
 */
@Data
@TableName("ejc_prjfinance_duty_letter")
public class ProjectDutyLetterEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long projectId;

    private Integer billState;
}

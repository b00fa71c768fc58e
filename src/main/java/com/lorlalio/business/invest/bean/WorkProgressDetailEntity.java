/*
 * Maps one work progress detail row to table ejc_invest_work_progress_detail. Each row repeats the
 * org and project identity next to its pid, and it records the work list item, stage, progress
 * text and actual finish date.
 */
package com.lorlalio.business.invest.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;

/**
 * 工程形象进度明细（pid 为项目的形象进度主表）
 */
@Data
@TableName("ejc_invest_work_progress_detail")
public class WorkProgressDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private String billCode;

    private Long orgId;

    private String orgName;

    private Long projectId;

    private String projectCode;

    private String projectName;

    private String workListName;

    private String stage;

    private String progress;

    private Date actualFinishDate;
}

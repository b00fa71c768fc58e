/*
 * MyBatis-Plus entity for ejc_worklog_year_org_index_statistics, with Lombok accessors. It holds
 * bill and org data, the id of the index report it targets, and a text progress value with its
 * date.
 */
package com.lorlalio.business.worklog.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 年度指标统计，审批后把进度写回其指标上报（indexId）
 */
@Data
@TableName("ejc_worklog_year_org_index_statistics")
public class YearOrgIndexStatisticsEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private String createUserName;

    private String updateUserName;

    private Long indexId;

    private String indexProgress;

    private Date progressDate;
}

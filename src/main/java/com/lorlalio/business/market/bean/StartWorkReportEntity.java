/*
 * Maps one ejc_market_start_work_report row through MyBatis-Plus. Lombok supplies the accessors,
 * and equality also covers the BaseEntity fields.
 */
package com.lorlalio.business.market.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 开工报告：审批通过后项目转为在建
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_market_start_work_report")
public class StartWorkReportEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The class's only own column: it names the project the report is about.
     */
    @TableField("project_id")
    private Long projectId;
}

/*
 * Maps one row of ejc_work_summary through MyBatis-Plus; Lombok generates accessors and equality
 * that also compares BaseEntity's fields, and WorkSummaryVO carries the same fields plus display
 * names for workType and billState.
 */
package com.lorlalio.business.zyscene.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 工作总结（周报、月报、日报）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_work_summary")
public class WorkSummaryEntity extends BaseEntity {

    /**
     * A fixed value keeps Java serialization from deriving one from the class shape, which would
     * change with any field edit.
     */
    private static final long serialVersionUID = 1L;

    /** 单据编码 */
    @TableField("bill_code")
    private String billCode;

    /** 单据状态 */
    @TableField("bill_state")
    private Integer billState;

    /** 组织 */
    @TableField("org_id")
    private Long orgId;

    /** 项目名称 */
    @TableField("project_name")
    private String projectName;

    /** 类型：1 周报，2 月报，3 日报 */
    @TableField("work_type")
    private Integer workType;

    /** 工作内容 */
    @TableField("work_content")
    private String workContent;

    /** 填报人 */
    @TableField("create_user_name")
    private String createUserName;

    /** 照片数 */
    @TableField("photo_num")
    private Integer photoNum;
}

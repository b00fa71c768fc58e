package com.lorlalio.business.dxcheck.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

/**
 * @Description 评估明细
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Builder
@AllArgsConstructor
@NoArgsConstructor
@TableName("ejc_dxcheck_record_sub")
public class RecordSubEntity extends BaseEntity {

    /**
     * 审批人编码
     */
    @TableField("approve_user_code")
    @JsonFormat(
        with = {JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY}
    )
    private String approveUserCode;
    /*** 评估记录ID*/
    @TableField("record_id")
    private Long recordId;
    /**
     * 单位类型
     */
    @TableField("org_type")
    private Integer orgType;
    /**
     * 被考核企业id
     */
    @TableField("assessment_unit_id")
    private String assessmentUnitId;
    /**
     * 被考核企业code
     */
    @TableField("assessment_unit_code")
    private String assessmentUnitCode;
    /**
     * 被考核企业名称
     */
    @TableField("assessment_unit_name")
    private String assessmentUnitName;
    /**
     * 被考核企业简称
     */
    @TableField("assessment_unit_short_name")
    private String assessmentUnitShortName;
    /**
     * 考核事件类型
     */
    @TableField("assessment_event_type")
    private String assessmentEventType;
    /**
     * 被考核内容
     */
    @TableField("assessment_content")
    private String assessmentContent;
    /**
     * 评估人id
     */
    @TableField("assessor_id")
    private String assessorId;
    /**
     * 评估人工号
     */
    @TableField("assessor_job_num")
    private String assessorJobNum;
    /**
     * 评估人名称
     */
    @TableField("assessor_name")
    private String assessorName;

    /**
     * 修改人工号
     */
    @TableField("modifier_job_num")
    private String modifierJobNum;
    /**
     * 考核规范ID
     */
    @TableField("norm_id")
    private Long normId;
    /**
     * 考核规范编号
     */
    @TableField("norm_num")
    private String normNum;
    /**
     * 一级分类
     */
    @TableField("first_classify")
    private String firstClassify;
    /**
     * 二级分类
     */
    @TableField("second_classify")
    private String secondClassify;
    /**
     * 考核规范内容
     */
    @TableField("norm_content")
    private String normContent;
    /**
     * 上限
     */
    @TableField("plus_limit")
    private String plusLimit;
    /**
     * 减分
     */
    @TableField("reduce_limit")
    private String reduceLimit;
    /**
     * 总部部门
     */
    @TableField("headquarter_department")
    private String headquarterDepartment;
    /**
     * 二级企业
     */
    @TableField("subsidiary_company")
    private String subsidiaryCompany;
    /**
     * 直管项目
     */
    @TableField("straight_project")
    private String straightProject;
    /**
     * 规范版本
     */
    @TableField("norm_version")
    private String normVersion;
    /**
     * 规范状态
     */
    @TableField("norm_state")
    private String normState;
    /**
     * 考核年
     */
    @TableField("scoreOfYear")
    private String scoreOfYear;
    /**
     * 考核季
     */
    @TableField("scoreOfSeason")
    private String scoreOfSeason;
    /**
     * 考核主体
     */
    @TableField("assessment_subject")
    private String assessmentSubject;
    /**
     * 审核状态
     */
    @TableField("state")
    private Integer state;
    /**
     * 自评 分数
     */
    @TableField("self_score")
    private BigDecimal selfScore;

    /**
     * 自评 减分/上限原因
     */
    @TableField("self_score_reason")
    private String selfScoreReason;
    /**
     * 自评 支撑材料
     */
    @TableField("support_material_self")
    private String supportMaterialSelf;
    /**
     * 自评 支撑材料 名称
     */
    @TableField("support_material_self_name")
    private String supportMaterialSelfName;
    /**
     * 业务建议 分数
     */
    @TableField("suggest_score")
    private BigDecimal suggestScore;
    /**
     * 业务建议 减分/上限原因
     */
    @TableField("suggest_reason")
    private String suggestReason;
    /**
     * 业务建议 分数 支撑材料
     */
    @TableField("support_material_major")
    private String supportMaterialMajor;
    /**
     * 业务建议 支撑材料 名称
     */
    @TableField("support_material_major_name")
    private String supportMaterialMajorName;
    /**
     * 初评 分数
     */
    @TableField("preliminary_score")
    private BigDecimal preliminaryScore;
    /**
     * 初评 原因
     */
    @TableField("preliminary_reason")
    private String preliminaryReason;
    /**
     * 初评 支撑材料
     */
    @TableField("support_material_prelim")
    private String supportMaterialPrelim;
    /**
     * 初评 支撑材料 名称
     */
    @TableField("support_material_prelim_name")
    private String supportMaterialPrelimName;
    /**
     * 终评 分数
     */
    @TableField("final_score")
    private BigDecimal finalScore;
    /**
     * 终评 原因
     */
    @TableField("final_reason")
    private String finalReason;
}

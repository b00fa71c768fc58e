/*
 * Carries the input for creating or maintaining an assessment record. The header fields describe
 * the assessed unit, the assessor, the modifier and two groups. It also holds a list of indicator
 * rows of the nested type and a list of row ids to remove. Bean Validation annotations on the
 * header gate the request when a validator is applied. Lombok supplies accessors, builder,
 * constructors, equals and hashCode, while both classes declare toString themselves. Each nested
 * row repeats the header's unit and assessor fields alongside an indicator definition and four
 * stages of scoring: self, suggested, preliminary and final.
 */
package com.lorlalio.business.dxcheck.model.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 考核记录新增/维护参数
 **/
@Data
@EqualsAndHashCode(callSuper = true)
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class RecordAddEditVo extends BaseVO {

    /**
     * 组织类型
     */
    @NotNull(message = "orgType不能为空")
    private Integer orgType;

    /**
     * 考核单位ID
     */
    @NotEmpty(message = "考核单位id不能为空")
    private String assessmentUnitId;

    /**
     * 考核单位编码
     */
    @NotEmpty(message = "考核单位code不能为空")
    private String assessmentUnitCode;

    /**
     * 考核单位名称
     */
    @NotEmpty(message = "考核单位name不能为空")
    private String assessmentUnitName;

    /**
     * 考核事件类型
     */
    private String assessmentEventType;

    /**
     * 考核内容
     */
    private String assessmentContent;

    /**
     * 考核人id
     */
    @ReferSerialTransfer(referCode = "idm-employee")
    private String assessorId;

    /**
     * 考核人工号
     */
    private String assessorJobNum;

    /**
     * 考核人
     */
    private String assessorName;

    /**
     * 修改人工号
     */
    private String modifierJobNum;

    /**
     * 修改人
     */
    private String modifierName;

    /**
     * 修改时间
     */
    private String modificationTime;

    /**
     * 专业小组信息
     */
    private List<BaseUserInfoVo> professionalGroup;

    /**
     * 专业小组成员
     */
    private String professionalGroupMembers;

    /**
     * 评估小组信息
     */
    private List<BaseUserInfoVo> evaluationGroup;

    /**
     * 评估小组成员
     */
    private String evaluationGroupMembers;

    @NotNull(message = "指标不能为空")
    private List<AddEditRecordSubInfo> recordSubEntities;

    /**
     * 移除的数据id列表
     */
    private List<Long> removeRecordSubIdList;

    @Override
    public String toString() {
        // Each value is read through its getter and joined by string concatenation, so a null
        // field prints as the text null, for example assessorId=null. The two group lists and
        // recordSubEntities print via List.toString, which calls each element's toString; for rows
        // that is the nested class's method below. Fields appear in declaration order, and a newly
        // added field shows up only once it is appended here by hand.
        return "RecordAddEditVo(orgType=" + this.getOrgType() + ", assessmentUnitId=" + this.getAssessmentUnitId() + ", assessmentUnitCode=" + this.getAssessmentUnitCode() + ", assessmentUnitName=" + this.getAssessmentUnitName() + ", assessmentEventType=" + this.getAssessmentEventType() + ", assessmentContent=" + this.getAssessmentContent() + ", assessorId=" + this.getAssessorId() + ", assessorJobNum=" + this.getAssessorJobNum() + ", assessorName=" + this.getAssessorName() + ", modifierJobNum=" + this.getModifierJobNum() + ", modifierName=" + this.getModifierName() + ", modificationTime=" + this.getModificationTime() + ", professionalGroup=" + this.getProfessionalGroup() + ", professionalGroupMembers=" + this.getProfessionalGroupMembers() + ", evaluationGroup=" + this.getEvaluationGroup() + ", evaluationGroupMembers=" + this.getEvaluationGroupMembers() + ", recordSubEntities=" + this.getRecordSubEntities() + ", removeRecordSubIdList=" + this.getRemoveRecordSubIdList() + ")";
    }


    /**
     * 新增/维护时的指标信息
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class AddEditRecordSubInfo extends BaseVO {

        /**
         * 主表id
         */
        private Long recordId;

        /**
         * 组织类型
         */
        private Integer orgType;

        /**
         * 考核单位ID
         */
        private String assessmentUnitId;

        /**
         * 考核单位编码
         */
        private String assessmentUnitCode;

        /**
         * 考核单位名称
         */
        private String assessmentUnitName;

        /**
         * 考核事件类型
         */
        private String assessmentEventType;

        /**
         * 考核内容
         */
        private String assessmentContent;

        /**
         * 考核人id
         */
        private String assessorId;

        /**
         * 考核人工号
         */
        private String assessorJobNum;

        /**
         * 考核人
         */
        private String assessorName;

        /**
         * 修改人工号
         */
        private String modifierJobNum;

        /**
         * 规范指标id
         */
        private Long normId;

        /**
         * 编号
         */
        private String normNum;

        /**
         * 一级指标
         */
        private String firstClassify;

        /**
         * 二级指标
         */
        private String secondClassify;

        /**
         * 指标描述
         */
        private String normContent;

        /**
         * 加分限制
         */
        private String plusLimit;

        /**
         * 扣分限制
         */
        private String reduceLimit;

        /**
         * 总部部门
         */
        private String headquarterDepartment;

        /**
         * 所属子企业
         */
        private String subsidiaryCompany;

        /**
         * 直属项目
         */
        private String straightProject;

        /**
         * 规范版本
         */
        private String normVersion;

        /**
         * 规范状态
         */
        private String normState;

        /**
         * 年度规范分值
         */
        private String scoreOfYear;

        /**
         * 季度规范分值
         */
        private String scoreOfSeason;

        /**
         * 考核主体
         */
        private String assessmentSubject;

        /**
         * 自评分数
         */
        private Integer selfScore;

        /**
         * 自评理由
         */
        private String selfScoreReason;

        /**
         * 自评佐证材料
         */
        private String supportMaterialSelf;

        /**
         * 专业建议得分
         */
        private Integer suggestScore;

        /**
         * 专业扣分理由
         */
        private String suggestReason;

        /**
         * 专业佐证材料
         */
        private String supportMaterialMajor;

        /**
         * 评估小组初评分值
         */
        private Integer preliminaryScore;

        /**
         * 评估小组初评理由
         */
        private String preliminaryReason;

        /**
         * 评估小组初评佐证材料
         */
        private String supportMaterialPrelim;

        /**
         * 评估小组复评分值
         */
        private Integer finalScore;

        /**
         * 评估小组复评理由
         */
        private String finalReason;

        /**
         * The nested row type follows the same pattern. Lombok generates no toString for it, and
         * BaseVO fields are left out of the text even though equals and hashCode compare them.
         */
        @Override
        public String toString() {
            // The prefix names the outer class as RecordAddEditVo.AddEditRecordSubInfo, which
            // identifies rows when they are printed inside the parent's recordSubEntities list.
            // Integer scores such as selfScore print as numbers or null, while scoreOfYear and
            // scoreOfSeason are strings and print as given. A new field must be added to this
            // concatenation to appear.
            return "RecordAddEditVo.AddEditRecordSubInfo(recordId=" + this.getRecordId() + ", orgType=" + this.getOrgType() + ", assessmentUnitId=" + this.getAssessmentUnitId() + ", assessmentUnitCode=" + this.getAssessmentUnitCode() + ", assessmentUnitName=" + this.getAssessmentUnitName() + ", assessmentEventType=" + this.getAssessmentEventType() + ", assessmentContent=" + this.getAssessmentContent() + ", assessorId=" + this.getAssessorId() + ", assessorJobNum=" + this.getAssessorJobNum() + ", assessorName=" + this.getAssessorName() + ", modifierJobNum=" + this.getModifierJobNum() + ", normId=" + this.getNormId() + ", normNum=" + this.getNormNum() + ", firstClassify=" + this.getFirstClassify() + ", secondClassify=" + this.getSecondClassify() + ", normContent=" + this.getNormContent() + ", plusLimit=" + this.getPlusLimit() + ", reduceLimit=" + this.getReduceLimit() + ", headquarterDepartment=" + this.getHeadquarterDepartment() + ", subsidiaryCompany=" + this.getSubsidiaryCompany() + ", straightProject=" + this.getStraightProject() + ", normVersion=" + this.getNormVersion() + ", normState=" + this.getNormState() + ", scoreOfYear=" + this.getScoreOfYear() + ", scoreOfSeason=" + this.getScoreOfSeason() + ", assessmentSubject=" + this.getAssessmentSubject() + ", selfScore=" + this.getSelfScore() + ", selfScoreReason=" + this.getSelfScoreReason() + ", supportMaterialSelf=" + this.getSupportMaterialSelf() + ", suggestScore=" + this.getSuggestScore() + ", suggestReason=" + this.getSuggestReason() + ", supportMaterialMajor=" + this.getSupportMaterialMajor() + ", preliminaryScore=" + this.getPreliminaryScore() + ", preliminaryReason=" + this.getPreliminaryReason() + ", supportMaterialPrelim=" + this.getSupportMaterialPrelim() + ", finalScore=" + this.getFinalScore() + ", finalReason=" + this.getFinalReason() + ")";
        }
    }
}

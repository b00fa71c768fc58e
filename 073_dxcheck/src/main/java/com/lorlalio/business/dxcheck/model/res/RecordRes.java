/*
 * Carries one quality-assessment record back to callers. It holds the project, the implementing
 * and parent units, the assessed unit and department, the assessor and modifier, the review
 * approvers, the professional and evaluation groups, and a list of per-norm sub-rows. Each sub-row
 * in the nested RecordSubInfoRes ties a norm and its score limits to scores from four stages:
 * self-assessment, company professional-group suggestion, evaluation-group preliminary review and
 * final review. Each stage's score comes with a reason, and all but the final stage also carry
 * supporting material. Both classes are Lombok data holders with no logic of their own, and
 * Jackson serializes them by field name.
 */
package com.lorlalio.business.dxcheck.model.res;

import com.lorlalio.business.dxcheck.model.vo.BaseUserInfoVo;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.List;

/**
 * Lombok generates accessors, both constructors and a builder. With callSuper = true, equals and
 * hashCode also compare the fields inherited from BaseVO. The builder covers only the fields
 * declared here, so inherited fields must be set through setters after build().
 */
@Data
@AllArgsConstructor
@EqualsAndHashCode (callSuper = true)
@Builder
@NoArgsConstructor
public class RecordRes extends BaseVO {

	/**考核工程项目id*/
	private Long projectId;

	/**考核工程项目编码*/
	private String projectCode;

	/**考核工程项目名称*/
	private String projectName;

	/**实施单位id*/
	private Long orgId;

	/**实施单位编码*/
	private String orgCode;

	/**实施单位名称*/
	private String orgName;

	/**所属单位id*/
	private Long parentOrgId;

	/**所属单位编码*/
	private String parentOrgCode;

	/**所属单位名称*/
	private String parentOrgName;

	/**单据编号*/
	private String billCode;

	/**流程状态*/
	private Integer billState;

	/**责任单位类型*/
	private Integer orgType;

	/**考核单位id*/
	private String assessmentUnitId;

	/**考核单位编码*/
	private String assessmentUnitCode;

	/**考核单位名称*/
	private String assessmentUnitName;

	/**考核单位简称*/
	private String assessmentUnitShortName;

	/**考核责任部门编码*/
	private String assessmentDepartmentCode;

	/**考核责任部门名称*/
	private String assessmentDepartmentName;

	/**考核事件类型*/
	private String assessmentEventType;

	/**考核内容*/
	private String assessmentContent;

	/**考核人id*/
	private String assessorId;

	/**考核人工号*/
	private String assessorJobNum;

	/**考核人姓名*/
	private String assessorName;

	/**修改人工号*/
	private String modifierJobNum;

	/**修改人姓名*/
	private String modifierName;

	/**数据状态*/
	private Integer state;

	// Held as an Integer, unlike the String codes elsewhere in this class. No label here documents
	// its values.
	private Integer batchAssessmentCode;

	/**复核审批人*/
	@JsonProperty("approveUserInfo")
	private List<UserVO> approveUserInfo;

	// The explicit JSON name equals the field name, so the key matches Jackson's default. The
	// codes sit in a separate string list beside approveUserInfo, and nothing here keeps the two
	// lists the same length or order.
	@JsonProperty("approveUserCode")
	private List<String> approveUserCode;

	// Approver names form another separate list. A caller pairing names with codes by index relies
	// on whoever fills both lists to keep them aligned.
	@JsonProperty("approveUserName")
	private List<String> approveUserName;


	/**专业小组成员*/
	@JsonProperty("professionalGroup")
	private List<BaseUserInfoVo> professionalGroup;

	/**专业小组成员名称*/
	private String professionalGroupMembers;

	/**考核小组成员*/
	@JsonProperty("evaluationGroup")
	private List<BaseUserInfoVo> evaluationGroup;

	/**考核小组成员名称*/
	private String evaluationGroupMembers;

	/**考核小组名称*/
	private String evaluationGroupName;

	/**考核小组组长id*/
	private String evaluationGroupLeaderId;

	/**考核小组组长名称*/
	private String evaluationGroupLeaderName;

	/**质量考核单条数据子表列表*/
	private List<RecordSubInfoRes> recordSubEntityList;

	/**
	 * 质量考核单条数据子表实体类
	 */
	@Data
	@AllArgsConstructor
	@NoArgsConstructor
	@Builder
	@EqualsAndHashCode(callSuper = true)
	public static class RecordSubInfoRes extends BaseVO {

		/**责任单位类型*/
		private Integer orgType;

		/** 所属考核单条数据id */
		private Long recordId;

		/**选择主体id*/
		private String assessmentUnitId;

		/**选择主体编码*/
		private String assessmentUnitCode;

		/**选择主体名称*/
		private String assessmentUnitName;

		/**考核事件类型*/
		private String assessmentEventType;

		/**考核内容*/
		private String assessmentContent;

		/**考核人id*/
		private String assessorId;

		/**考核人编码*/
		private String assessorJobNum;

		/**考核人名称*/
		private String assessorName;

		/**修改人工号*/
		private String modifierJobNum;

		/**规范id*/
		private Long normId;

		/**规范编号*/
		private String normNum;

		/**规范一级分类*/
		private String firstClassify;

		/**规范二级分类*/
		private String secondClassify;

		/**规范内容*/
		private String normContent;

		/**加分上限（分）*/
		private String plusLimit;

		/**减分上限（分）*/
		private String reduceLimit;

		/**总部部门*/
		private String headquarterDepartment;

		/**所属公司*/
		private String subsidiaryCompany;

		/**直管项目*/
		private String straightProject;

		/**规范版本*/
		private String normVersion;

		/**最新状态（当前版本所处状态）*/
		private String normState;

		/**年度考核得分（分）*/
		private String scoreOfYear;

		/**季度考核得分*/
		private String scoreOfSeason;

		/**考核主体（新版专用）*/
		private String assessmentSubject;

		/**得分（自评）*/
		private BigDecimal selfScore;

		/**得分原因（自评）*/
		private String selfScoreReason;

		/**支持材料（自评）*/
		private String supportMaterialSelf;

		/**公司专业组建议得分（公司专业组）*/
		private BigDecimal suggestScore;

		/**得分原因（公司专业组）*/
		private String suggestReason;

		/**支持材料（公司专业组）*/
		private String supportMaterialMajor;

		/**初步建议得分（考核组初审）*/
		private BigDecimal preliminaryScore;

		/**得分原因（考核组初审）*/
		private String preliminaryReason;

		/**支持材料（考核组初审）*/
		private String supportMaterialPrelim;

		/**最终得分（复核）*/
		private BigDecimal finalScore;

		/**得分原因（复核）*/
		private String finalReason;

	}

}

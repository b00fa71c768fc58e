/*
 * Maps one visa claim record to ejc_middlemeasurement_visaclaim_countersign through MyBatis-Plus,
 * and carries the detail rows that belong to it in an extra list that is not a column. Besides
 * project, organisation and handler fields, it stores several claimed and confirmed amounts, claim
 * days, and an opinion, signature and date for each sign-off role. The engineer role has an
 * opinion and a date but no signature field. Every accessor only reads or replaces a field, so the
 * amounts, the over-limit flag and the sign-off order are neither derived nor enforced here; they
 * depend on the code that fills the entity.
 */
package com.lorlalio.business.middlemeasurement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @ClassName VisaclaimCountersignEntity
 * @Desc 签证索赔（反签证）表主信息实体
 */
@TableName("ejc_middlemeasurement_visaclaim_countersign")
public class VisaclaimCountersignEntity extends BaseEntity {

    /**
     * Java serialization compares this against the value in a serialized stream. A different value
     * makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

	/**
     * 编号
     */
    @TableField("bill_code")
    private String billCode;
	/**
     * 单据状态
     */
    @TableField("bill_state")
    private Integer billState;
	/**
     * 项目ID
     */
    @TableField("project_id")
    private Long projectId;
	/**
     * 项目名称
     */
    @TableField("project_name")
    private String projectName;
	/**
     * 组织ID
     */
    @TableField("org_id")
    private Long orgId;
	/**
     * 组织名称
     */
    @TableField("org_name")
    private String orgName;
	/**
     * 项目部门ID
     */
    @TableField("project_department_id")
    private Long projectDepartmentId;
	/**
     * 签证事项
     */
    @TableField("visa_matters")
    private String visaMatters;
	/**
     * 签证索赔
     */
    @TableField("visa_claims")
    private String visaClaims;
	/**
     * 经办人ID
     */
    @TableField("agent_id")
    private Long agentId;
	/**
     * 经办人名称
     */
    @TableField("agent_name")
    private String agentName;
	/**
     * 签证索赔金额
     */
    @TableField("visaclaim_amount")
    private BigDecimal visaclaimAmount;
	/**
     * 签证索赔确认金额
     */
    @TableField("visaclaim_confirmed_amount")
    private BigDecimal visaclaimConfirmedAmount;
	/**
     * 签证内容及金额计算过程
     */
    @TableField("visa_content_and_amount_calculation_process")
    private String visaContentAndAmountCalculationProcess;
	/**
     * 经办人签名
     */
    @TableField("agent_signature")
    private String agentSignature;
	/**
     * 经办人日期
     */
    @TableField("agent_date")
    private Date agentDate;
	/**
     * 工程师意见
     */
    @TableField("opinion_engineer")
    private String opinionEngineer;
	/**
     * 工程师日期
     */
    @TableField("engineer_date")
    private Date engineerDate;
	/**
     * 项目经营负责人意见
     */
    @TableField("opinion_project_business_manager")
    private String opinionProjectBusinessManager;
	/**
     * 项目经营负责人签名
     */
    @TableField("project_business_manager_signature")
    private String projectBusinessManagerSignature;
	/**
     * 项目经营负责人日期
     */
    @TableField("project_business_manager_date")
    private Date projectBusinessManagerDate;
	/**
     * 项目经理意见
     */
    @TableField("opinion_project_manager")
    private String opinionProjectManager;
	/**
     * 项目经理签名
     */
    @TableField("project_manager_signature")
    private String projectManagerSignature;
	/**
     * 项目经理日期
     */
    @TableField("project_manager_date")
    private Date projectManagerDate;
	/**
     * 营业经营管理部意见
     */
    @TableField("opinion_business_management_department")
    private String opinionBusinessManagementDepartment;
	/**
     * 营业经营管理部签名
     */
    @TableField("business_management_department_signature")
    private String businessManagementDepartmentSignature;
	/**
     * 营业经营管理部日期
     */
    @TableField("business_management_department_date")
    private Date businessManagementDepartmentDate;
	/**
     * 公司法律顾问意见
     */
    @TableField("opinion_company_legal_counsel")
    private String opinionCompanyLegalCounsel;
	/**
     * 公司法律顾问签名
     */
    @TableField("company_legal_counsel_signature")
    private String companyLegalCounselSignature;
	/**
     * 公司法律顾问日期
     */
    @TableField("company_legal_counsel_date")
    private Date companyLegalCounselDate;
	/**
     * 公司领导意见
     */
    @TableField("opinion_company_leader")
    private String opinionCompanyLeader;
	/**
     * 公司领导签名
     */
    @TableField("company_leader_signature")
    private String companyLeaderSignature;
	/**
     * 公司领导日期
     */
    @TableField("company_leader_date")
    private Date companyLeaderDate;
	/**
     * 公司总经理意见
     */
    @TableField("opinion_company_general_manager")
    private String opinionCompanyGeneralManager;
	/**
     * 公司总经理签名
     */
    @TableField("company_general_manager_signature")
    private String companyGeneralManagerSignature;
	/**
     * 公司总经理日期
     */
    @TableField("company_general_manager_date")
    private Date companyGeneralManagerDate;
    /**
     * 单次上限
     */
    @TableField("ex_visaclaim_amount")
    private BigDecimal exVisaclaimAmount;

    /**
     * 是否高于单次上限
     */
    @TableField("great_claims_flag")
    private Integer greatClaimsFlag;

    /**
     * 确认含税金额
     */
    @TableField("affirm_mny_tax")
    private BigDecimal affirmMnyTax;

    /**
     * 确认不含税金额
     */
    @TableField("affirm_mny")
    private BigDecimal affirmMny;

    /**
     * 确认工期变更天数
     */
    @TableField("affirm_change_days")
    private BigDecimal affirmChangeDays;

    /**
     * 确认时间
     */
    @TableField("affirm_time")
    private Date affirmTime;

    /**
     * 签证索赔确认金额（不含税）
     */
    @TableField("total_mny")
    private BigDecimal totalMny;

    /**
     * 工期索赔天数
     */
    @TableField("claims_days")
    private BigDecimal claimsDays;

	/**
	* 签证索赔（反签证）字表,数据库无此字段
	*/
	@TableField(exist = false)
	@SubEntity(serviceName = "visaclaimCountersignDetailService",pidName = "pid")
	private List<VisaclaimCountersignDetailEntity> visaclaimCountersignDetailEntities = new ArrayList<>();

	/**
     * 获取 编号
     */
    public String getBillCode() {
		// Returned as stored. Nothing in this class generates the code or checks that it is
		// unique.
		return this.billCode;
	}
	/**
     * 设置 编号
     */
    public void setBillCode(String billCode) {
		this.billCode = billCode;
	}
	/**
     * 获取 单据状态
     */
    public Integer getBillState() {
		// This is an Integer object, so compare states with equals. Using == between separately
		// boxed Integer values outside -128 to 127 compares identity and is false even for equal
		// numbers.
		return this.billState;
	}
	/**
     * 设置 单据状态
     */
    public void setBillState(Integer billState) {
		this.billState = billState;
	}
	/**
     * 获取 项目ID
     */
    public Long getProjectId() {
		// Null when unset. Passing this straight into a long parameter unboxes it and throws
		// NullPointerException.
		return this.projectId;
	}
	/**
     * 设置 项目ID
     */
    public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}
	/**
     * 获取 项目名称
     */
    public String getProjectName() {
		// Stored separately from projectId. The two stay in step only if whoever sets them keeps
		// them so; changing one here does not update the other.
		return this.projectName;
	}
	/**
     * 设置 项目名称
     */
    public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	/**
     * 获取 组织ID
     */
    public Long getOrgId() {
		return this.orgId;
	}
	/**
     * 设置 组织ID
     */
    public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}
	/**
     * 获取 组织名称
     */
    public String getOrgName() {
		// Kept separately from orgId; setting one does not update the other.
		return this.orgName;
	}
	/**
     * 设置 组织名称
     */
    public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	/**
     * 获取 项目部门ID
     */
    public Long getProjectDepartmentId() {
		return this.projectDepartmentId;
	}
	/**
     * 设置 项目部门ID
     */
    public void setProjectDepartmentId(Long projectDepartmentId) {
		this.projectDepartmentId = projectDepartmentId;
	}
	/**
     * 获取 签证事项
     */
    public String getVisaMatters() {
		return this.visaMatters;
	}
	/**
     * 设置 签证事项
     */
    public void setVisaMatters(String visaMatters) {
		this.visaMatters = visaMatters;
	}
	/**
     * 获取 签证索赔
     */
    public String getVisaClaims() {
		return this.visaClaims;
	}
	/**
     * 设置 签证索赔
     */
    public void setVisaClaims(String visaClaims) {
		// This is a text field, distinct from the numeric visaclaimAmount. The two are not kept in
		// step here.
		this.visaClaims = visaClaims;
	}
	/**
     * 获取 经办人ID
     */
    public Long getAgentId() {
		// This is a nullable Long. It is separate from agentName, agentSignature and agentDate,
		// and nothing here links them to each other.
		return this.agentId;
	}
	/**
     * 设置 经办人ID
     */
    public void setAgentId(Long agentId) {
		this.agentId = agentId;
	}
	/**
     * 获取 经办人名称
     */
    public String getAgentName() {
		return this.agentName;
	}
	/**
     * 设置 经办人名称
     */
    public void setAgentName(String agentName) {
		this.agentName = agentName;
	}
	/**
     * 获取 签证索赔金额
     */
    public BigDecimal getVisaclaimAmount() {
		// The claimed amount as entered. It is independent of the confirmed amounts, and no code
		// here compares the two or limits one by the other.
		return this.visaclaimAmount;
	}
	/**
     * 设置 签证索赔金额
     */
    public void setVisaclaimAmount(BigDecimal visaclaimAmount) {
		this.visaclaimAmount = visaclaimAmount;
	}
	/**
     * 获取 签证索赔确认金额
     */
    public BigDecimal getVisaclaimConfirmedAmount() {
		// The confirmed amount, stored as given. BigDecimal keeps its scale, so 1.5 and 1.50 are
		// unequal under equals but equal under compareTo.
		return this.visaclaimConfirmedAmount;
	}
	/**
     * 设置 签证索赔确认金额
     */
    public void setVisaclaimConfirmedAmount(BigDecimal visaclaimConfirmedAmount) {
		this.visaclaimConfirmedAmount = visaclaimConfirmedAmount;
	}
	/**
     * 获取 签证内容及金额计算过程
     */
    public String getVisaContentAndAmountCalculationProcess() {
		// Free text that the entity does not parse. Figures written here are not linked to the
		// numeric amount fields.
		return this.visaContentAndAmountCalculationProcess;
	}
	/**
     * 设置 签证内容及金额计算过程
     */
    public void setVisaContentAndAmountCalculationProcess(String visaContentAndAmountCalculationProcess) {
		this.visaContentAndAmountCalculationProcess = visaContentAndAmountCalculationProcess;
	}
	/**
     * 获取 经办人签名
     */
    public String getAgentSignature() {
		return this.agentSignature;
	}
	/**
     * 设置 经办人签名
     */
    public void setAgentSignature(String agentSignature) {
		this.agentSignature = agentSignature;
	}
	/**
     * 获取 经办人日期
     */
    public Date getAgentDate() {
		// Returns the stored Date object itself. Date is mutable, so calling setTime on the result
		// changes this entity's value as well.
		return this.agentDate;
	}
	/**
     * 设置 经办人日期
     */
    public void setAgentDate(Date agentDate) {
		this.agentDate = agentDate;
	}
	/**
     * 获取 工程师意见
     */
    public String getOpinionEngineer() {
		// Unlike the later roles, the engineer entry has an opinion and a date but no signature
		// field. Code that walks the roles as opinion, signature and date triples has to handle
		// this one separately.
		return this.opinionEngineer;
	}
	/**
     * 设置 工程师意见
     */
    public void setOpinionEngineer(String opinionEngineer) {
		this.opinionEngineer = opinionEngineer;
	}
	/**
     * 获取 工程师日期
     */
    public Date getEngineerDate() {
		return this.engineerDate;
	}
	/**
     * 设置 工程师日期
     */
    public void setEngineerDate(Date engineerDate) {
		this.engineerDate = engineerDate;
	}
	/**
     * 获取 项目经营负责人意见
     */
    public String getOpinionProjectBusinessManager() {
		// From here on, each sign-off role uses the same three fields: an opinion string, a
		// signature string and a date. Nothing in this class orders the roles or requires earlier
		// ones to be filled first.
		return this.opinionProjectBusinessManager;
	}
	/**
     * 设置 项目经营负责人意见
     */
    public void setOpinionProjectBusinessManager(String opinionProjectBusinessManager) {
		this.opinionProjectBusinessManager = opinionProjectBusinessManager;
	}
	/**
     * 获取 项目经营负责人签名
     */
    public String getProjectBusinessManagerSignature() {
		return this.projectBusinessManagerSignature;
	}
	/**
     * 设置 项目经营负责人签名
     */
    public void setProjectBusinessManagerSignature(String projectBusinessManagerSignature) {
		this.projectBusinessManagerSignature = projectBusinessManagerSignature;
	}
	/**
     * 获取 项目经营负责人日期
     */
    public Date getProjectBusinessManagerDate() {
		// Returned as the stored Date object, so changes made through it alter this entity.
		return this.projectBusinessManagerDate;
	}
	/**
     * 设置 项目经营负责人日期
     */
    public void setProjectBusinessManagerDate(Date projectBusinessManagerDate) {
		this.projectBusinessManagerDate = projectBusinessManagerDate;
	}
	/**
     * 获取 项目经理意见
     */
    public String getOpinionProjectManager() {
		return this.opinionProjectManager;
	}
	/**
     * 设置 项目经理意见
     */
    public void setOpinionProjectManager(String opinionProjectManager) {
		this.opinionProjectManager = opinionProjectManager;
	}
	/**
     * 获取 项目经理签名
     */
    public String getProjectManagerSignature() {
		return this.projectManagerSignature;
	}
	/**
     * 设置 项目经理签名
     */
    public void setProjectManagerSignature(String projectManagerSignature) {
		this.projectManagerSignature = projectManagerSignature;
	}
	/**
     * 获取 项目经理日期
     */
    public Date getProjectManagerDate() {
		return this.projectManagerDate;
	}
	/**
     * 设置 项目经理日期
     */
    public void setProjectManagerDate(Date projectManagerDate) {
		this.projectManagerDate = projectManagerDate;
	}
	/**
     * 获取 营业经营管理部意见
     */
    public String getOpinionBusinessManagementDepartment() {
		// Opinion text only. A value here does not mean the matching signature or date is set,
		// since each of the three is written by its own setter.
		return this.opinionBusinessManagementDepartment;
	}
	/**
     * 设置 营业经营管理部意见
     */
    public void setOpinionBusinessManagementDepartment(String opinionBusinessManagementDepartment) {
		this.opinionBusinessManagementDepartment = opinionBusinessManagementDepartment;
	}
	/**
     * 获取 营业经营管理部签名
     */
    public String getBusinessManagementDepartmentSignature() {
		return this.businessManagementDepartmentSignature;
	}
	/**
     * 设置 营业经营管理部签名
     */
    public void setBusinessManagementDepartmentSignature(String businessManagementDepartmentSignature) {
		this.businessManagementDepartmentSignature = businessManagementDepartmentSignature;
	}
	/**
     * 获取 营业经营管理部日期
     */
    public Date getBusinessManagementDepartmentDate() {
		return this.businessManagementDepartmentDate;
	}
	/**
     * 设置 营业经营管理部日期
     */
    public void setBusinessManagementDepartmentDate(Date businessManagementDepartmentDate) {
		this.businessManagementDepartmentDate = businessManagementDepartmentDate;
	}
	/**
     * 获取 公司法律顾问意见
     */
    public String getOpinionCompanyLegalCounsel() {
		// Returned as stored. It is null when never set or when the column holds null.
		return this.opinionCompanyLegalCounsel;
	}
	/**
     * 设置 公司法律顾问意见
     */
    public void setOpinionCompanyLegalCounsel(String opinionCompanyLegalCounsel) {
		this.opinionCompanyLegalCounsel = opinionCompanyLegalCounsel;
	}
	/**
     * 获取 公司法律顾问签名
     */
    public String getCompanyLegalCounselSignature() {
		return this.companyLegalCounselSignature;
	}
	/**
     * 设置 公司法律顾问签名
     */
    public void setCompanyLegalCounselSignature(String companyLegalCounselSignature) {
		this.companyLegalCounselSignature = companyLegalCounselSignature;
	}
	/**
     * 获取 公司法律顾问日期
     */
    public Date getCompanyLegalCounselDate() {
		return this.companyLegalCounselDate;
	}
	/**
     * 设置 公司法律顾问日期
     */
    public void setCompanyLegalCounselDate(Date companyLegalCounselDate) {
		this.companyLegalCounselDate = companyLegalCounselDate;
	}
	/**
     * 获取 公司领导意见
     */
    public String getOpinionCompanyLeader() {
		return this.opinionCompanyLeader;
	}
	/**
     * 设置 公司领导意见
     */
    public void setOpinionCompanyLeader(String opinionCompanyLeader) {
		this.opinionCompanyLeader = opinionCompanyLeader;
	}
	/**
     * 获取 公司领导签名
     */
    public String getCompanyLeaderSignature() {
		// The signature is kept as a plain String; this class does not check its content or
		// format.
		return this.companyLeaderSignature;
	}
	/**
     * 设置 公司领导签名
     */
    public void setCompanyLeaderSignature(String companyLeaderSignature) {
		this.companyLeaderSignature = companyLeaderSignature;
	}
	/**
     * 获取 公司领导日期
     */
    public Date getCompanyLeaderDate() {
		// Like the other role dates, this is returned without copying, so callers that adjust it
		// change the stored value.
		return this.companyLeaderDate;
	}
	/**
     * 设置 公司领导日期
     */
    public void setCompanyLeaderDate(Date companyLeaderDate) {
		this.companyLeaderDate = companyLeaderDate;
	}
	/**
     * 获取 公司总经理意见
     */
    public String getOpinionCompanyGeneralManager() {
		return this.opinionCompanyGeneralManager;
	}
	/**
     * 设置 公司总经理意见
     */
    public void setOpinionCompanyGeneralManager(String opinionCompanyGeneralManager) {
		this.opinionCompanyGeneralManager = opinionCompanyGeneralManager;
	}
	/**
     * 获取 公司总经理签名
     */
    public String getCompanyGeneralManagerSignature() {
		return this.companyGeneralManagerSignature;
	}
	/**
     * 设置 公司总经理签名
     */
    public void setCompanyGeneralManagerSignature(String companyGeneralManagerSignature) {
		this.companyGeneralManagerSignature = companyGeneralManagerSignature;
	}
	/**
     * 获取 公司总经理日期
     */
    public Date getCompanyGeneralManagerDate() {
		// This is the last date among the sign-off fields. Nothing here compares it with the
		// earlier dates, so it can fall before them.
		return this.companyGeneralManagerDate;
	}
	/**
     * 设置 公司总经理日期
     */
    public void setCompanyGeneralManagerDate(Date companyGeneralManagerDate) {
		this.companyGeneralManagerDate = companyGeneralManagerDate;
	}
	public List<VisaclaimCountersignDetailEntity> getVisaclaimCountersignDetailEntities() {
		return this.visaclaimCountersignDetailEntities;
	}

	/**
	 * Replaces the list reference itself. After passing null, the getter returns null from then
	 * on, and later changes to a passed list show through this entity.
	 */
	public void setVisaclaimCountersignDetailEntities(List<VisaclaimCountersignDetailEntity> visaclaimCountersignDetailEntities) {
		this.visaclaimCountersignDetailEntities = visaclaimCountersignDetailEntities;
	}

    /**
     * A stored limit only. No code here compares it with the claimed amount, so it and
     * greatClaimsFlag are independent fields.
     */
    public BigDecimal getExVisaclaimAmount() {
        return exVisaclaimAmount;
    }

    public void setExVisaclaimAmount(BigDecimal exVisaclaimAmount) {
        this.exVisaclaimAmount = exVisaclaimAmount;
    }

    /**
     * An Integer with no values defined in this class. Nothing here sets it from
     * exVisaclaimAmount, so it reflects only what callers store.
     */
    public Integer getGreatClaimsFlag() {
        return greatClaimsFlag;
    }

    public void setGreatClaimsFlag(Integer greatClaimsFlag) {
        this.greatClaimsFlag = greatClaimsFlag;
    }

    /**
     * Stored independently of affirmMny. No tax rate is applied here, so changing one leaves the
     * other as it was.
     */
    public BigDecimal getAffirmMnyTax() {
        return affirmMnyTax;
    }

    public void setAffirmMnyTax(BigDecimal affirmMnyTax) {
        this.affirmMnyTax = affirmMnyTax;
    }

    public BigDecimal getAffirmMny() {
        return affirmMny;
    }

    public void setAffirmMny(BigDecimal affirmMny) {
        this.affirmMny = affirmMny;
    }

    /**
     * Held as a BigDecimal rather than an integer type, so a fractional count such as 1.5 is kept
     * as is.
     */
    public BigDecimal getAffirmChangeDays() {
        return affirmChangeDays;
    }

    public void setAffirmChangeDays(BigDecimal affirmChangeDays) {
        this.affirmChangeDays = affirmChangeDays;
    }

    /**
     * Not set automatically when the affirm amounts change; it holds whatever the setter last
     * stored.
     */
    public Date getAffirmTime() {
        return affirmTime;
    }

    public void setAffirmTime(Date affirmTime) {
        this.affirmTime = affirmTime;
    }

    /**
     * Stored separately from visaclaimConfirmedAmount and affirmMny; none of the three is derived
     * from another here.
     */
    public BigDecimal getTotalMny() {
        return totalMny;
    }

    public void setTotalMny(BigDecimal totalMny) {
        this.totalMny = totalMny;
    }

    public BigDecimal getClaimsDays() {
        return claimsDays;
    }

    /**
     * Accepts any BigDecimal, including null, negative or fractional values; no range is enforced
     * here.
     */
    public void setClaimsDays(BigDecimal claimsDays) {
        this.claimsDays = claimsDays;
    }
}

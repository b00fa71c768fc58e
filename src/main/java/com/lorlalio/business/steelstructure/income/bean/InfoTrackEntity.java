/*
 * Maps one row of ejc_steel_info_track through MyBatis-Plus, binding each field to its column with
 * @TableField, and extends BaseEntity. Every field is persisted. Many come as a Long id plus a
 * String name (info source, follow unit, unit director, bid manager, construction unit, funds
 * source, engineering type, org, employee), and the class stores each half independently. Four
 * Date fields use Jackson @JsonFormat yyyy-MM-dd in GMT+8, so JSON carries only the day. Accessors
 * just read and write fields, with no validation, defaults or conversion.
 */
package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 信息跟踪对象 ejc_steel_info_track
 *
 */
@TableName("ejc_steel_info_track")
public class InfoTrackEntity extends BaseEntity {

	/**
	 * Fixed version id. Changing it breaks deserialisation of instances serialised with 1L.
	 */
	private static final long serialVersionUID = 1L;

    /** 单据编码 */
    @TableField(value = "bill_code")
    private String billCode;

    /** 工程名称 */
    @TableField(value = "engineering_name")
    private String engineeringName;

    /** 历史工程名称 */
    @TableField(value = "his_engineering_name")
    private String hisEngineeringName;

    /** 信息来源 */
    @TableField(value = "info_source")
    private Long infoSource;

    /** 信息来源名称 */
    @TableField(value = "info_source_name")
    private String infoSourceName;

    /** 跟踪单位 */
    @TableField(value = "follow_unit")
    private Long followUnit;

    /** 跟踪单位名称 */
    @TableField(value = "follow_unit_name")
    private String followUnitName;

    /** 单位负责人 */
    @TableField(value = "unit_director")
    private Long unitDirector;

    /** 单位负责人名称 */
    @TableField(value = "unit_director_name")
    private String unitDirectorName;

    /** 单位负责人电话 */
    @TableField(value = "unit_director_phone")
    private String unitDirectorPhone;

    /** 招标代理 */
    @TableField(value = "bidding_agency")
    private String biddingAgency;

    /** 项目投标负责人 */
    @TableField(value = "project_bid_manage")
    private Long projectBidManage;

    /** 项目投标负责人名称 */
    @TableField(value = "project_bid_manage_name")
    private String projectBidManageName;

    /** 项目投标负责人电话 */
    @TableField(value = "project_bid_manage_phone")
    private String projectBidManagePhone;

    /** 跟踪状态 */
    @TableField(value = "follow_state")
    private Integer followState;

    /** 详细地址 */
    @TableField(value = "address")
    private String address;

    /** 地区 */
    @TableField(value = "area")
    private String area;

    /** 地区名称*/
    @TableField(value = "area_name")
    private String areaName;

    /** 省 */
    @TableField(value = "province")
    private String province;

    /** 市 */
    @TableField(value = "city")
    private String city;

    /** 区 */
    @TableField(value = "region")
    private String region;

    /** 建设单位 */
    @TableField(value = "construction_unit")
    private Long constructionUnit;

    /** 建设单位名称 */
    @TableField(value = "construction_unit_name")
    private String constructionUnitName;

    /** 业主委托 */
    @TableField(value = "owner_entrust")
    private String ownerEntrust;

    /** 业主委托电话 */
    @TableField(value = "owner_entrust_phone")
    private String ownerEntrustPhone;

    /** 资金来源 */
    @TableField(value = "funds_source")
    private Long fundsSource;

    /** 资金来源名称 */
    @TableField(value = "funds_source_name")
    private String fundsSourceName;

    /** 招标形式 */
    @TableField(value = "bidding_form")
    private Integer biddingForm;

    /** 招标范围 */
    @TableField(value = "bid_range")
    private String bidRange;

    /** 工程类型 */
    @TableField(value = "engineering_type")
    private Long engineeringType;

    /** 工程类型名称 */
    @TableField(value = "engineering_type_name")
    private String engineeringTypeName;

    /** 计划工期 */
    @TableField(value = "plan_duration")
    private BigDecimal planDuration;

    /** 投资商额 */
    @TableField(value = "investor_amount")
    private BigDecimal investorAmount;

    /** 投资额 */
    @TableField(value = "the_investment_amount")
    private BigDecimal theInvestmentAmount;

    /** 预计投标时间 */
    @TableField(value = "estimated_bidding_date")
    @JsonFormat(pattern ="yyyy-MM-dd",timezone="GMT+8")
    private Date estimatedBiddingDate;

    /** 项目概况 */
    @TableField(value = "project_overview")
    private String projectOverview;

    /** 备注 */
    @TableField(value = "remark")
    private String remark;

    /** 制单人 */
    @TableField(value = "employee_id")
    private Long employeeId;

    /** 制单人名称 */
    @TableField(value = "employee_name")
    private String employeeName;

    /** 单据日期 */
    @TableField(value = "bill_date")
    @JsonFormat(pattern ="yyyy-MM-dd",timezone="GMT+8")
    private Date billDate;

    /** 录入时间 */
    @TableField(value = "sign_up_date")
    @JsonFormat(pattern ="yyyy-MM-dd",timezone="GMT+8")
    private Date signUpDate;

    /** 单据状态 */
    @TableField(value = "bill_state")
    private Integer billState;

    /** 组织 id */
    @TableField(value = "org_id")
    private Long orgId;

    /** 组织名称 */
    @TableField(value = "org_name")
    private String orgName;

    /** 是否终止 */
    @TableField(value = "is_stop")
    private Integer isStop;

    /** 组织编码 */
	@TableField(value = "org_code")
	private String orgCode;

	/** 跟进时间*/
	@JsonFormat(pattern ="yyyy-MM-dd",timezone="GMT+8")
	@TableField(value = "track_date")
	private Date trackDate;


	/**
	 * orgCode is a third column beside orgId and orgName, and none of the three is derived from
	 * another. Changing the organisation means setting all three.
	 */
	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}
	/**
	 * Returned exactly as stored. This class neither generates billCode nor checks that it is
	 * unique.
	 */
	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}
	public String getEngineeringName() {
		return engineeringName;
	}

	/**
	 * Replaces only engineeringName. hisEngineeringName is not filled from the old value, so a
	 * caller that wants the previous name kept must copy it first.
	 */
	public void setEngineeringName(String engineeringName) {
		this.engineeringName = engineeringName;
	}
	public String getHisEngineeringName() {
		return hisEngineeringName;
	}

	public void setHisEngineeringName(String hisEngineeringName) {
		this.hisEngineeringName = hisEngineeringName;
	}
	public Long getInfoSource() {
		return infoSource;
	}

	/**
	 * Setting the id leaves infoSourceName unchanged, so the two can disagree if only one is
	 * written. The same holds for followUnit, unitDirector, projectBidManage, constructionUnit,
	 * fundsSource and engineeringType.
	 */
	public void setInfoSource(Long infoSource) {
		this.infoSource = infoSource;
	}
	public String getInfoSourceName() {
		return infoSourceName;
	}

	public void setInfoSourceName(String infoSourceName) {
		this.infoSourceName = infoSourceName;
	}
	public Long getFollowUnit() {
		return followUnit;
	}

	public void setFollowUnit(Long followUnit) {
		this.followUnit = followUnit;
	}
	public String getFollowUnitName() {
		return followUnitName;
	}

	public void setFollowUnitName(String followUnitName) {
		this.followUnitName = followUnitName;
	}
	public Long getUnitDirector() {
		return unitDirector;
	}

	public void setUnitDirector(Long unitDirector) {
		this.unitDirector = unitDirector;
	}
	public String getUnitDirectorName() {
		return unitDirectorName;
	}

	public void setUnitDirectorName(String unitDirectorName) {
		this.unitDirectorName = unitDirectorName;
	}
	public String getUnitDirectorPhone() {
		return unitDirectorPhone;
	}

	/**
	 * Phone numbers are Strings, so leading zeros and separators are kept exactly as given. No
	 * format check happens here or in the other phone setters.
	 */
	public void setUnitDirectorPhone(String unitDirectorPhone) {
		this.unitDirectorPhone = unitDirectorPhone;
	}
	public String getBiddingAgency() {
		return biddingAgency;
	}

	public void setBiddingAgency(String biddingAgency) {
		this.biddingAgency = biddingAgency;
	}
	public Long getProjectBidManage() {
		return projectBidManage;
	}

	public void setProjectBidManage(Long projectBidManage) {
		this.projectBidManage = projectBidManage;
	}
	public String getProjectBidManageName() {
		return projectBidManageName;
	}

	public void setProjectBidManageName(String projectBidManageName) {
		this.projectBidManageName = projectBidManageName;
	}
	public String getProjectBidManagePhone() {
		return projectBidManagePhone;
	}

	public void setProjectBidManagePhone(String projectBidManagePhone) {
		this.projectBidManagePhone = projectBidManagePhone;
	}
	/**
	 * A nullable Integer whose codes are not defined in this class. Unboxing a null into an int
	 * comparison throws NullPointerException, and the same applies to biddingForm, billState and
	 * isStop.
	 */
	public Integer getFollowState() {
		return followState;
	}

	public void setFollowState(Integer followState) {
		this.followState = followState;
	}
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
	public String getArea() {
		return area;
	}

	/**
	 * area, areaName, province, city and region are separate columns. Setting area neither fills
	 * nor checks the other four.
	 */
	public void setArea(String area) {
		this.area = area;
	}
	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}
	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}
	public Long getConstructionUnit() {
		return constructionUnit;
	}

	public void setConstructionUnit(Long constructionUnit) {
		this.constructionUnit = constructionUnit;
	}
	public String getConstructionUnitName() {
		return constructionUnitName;
	}

	public void setConstructionUnitName(String constructionUnitName) {
		this.constructionUnitName = constructionUnitName;
	}
	public String getOwnerEntrust() {
		return ownerEntrust;
	}

	public void setOwnerEntrust(String ownerEntrust) {
		this.ownerEntrust = ownerEntrust;
	}
	public String getOwnerEntrustPhone() {
		return ownerEntrustPhone;
	}

	public void setOwnerEntrustPhone(String ownerEntrustPhone) {
		this.ownerEntrustPhone = ownerEntrustPhone;
	}
	public Long getFundsSource() {
		return fundsSource;
	}

	public void setFundsSource(Long fundsSource) {
		this.fundsSource = fundsSource;
	}
	public String getFundsSourceName() {
		return fundsSourceName;
	}

	public void setFundsSourceName(String fundsSourceName) {
		this.fundsSourceName = fundsSourceName;
	}
	public Integer getBiddingForm() {
		return biddingForm;
	}

	public void setBiddingForm(Integer biddingForm) {
		this.biddingForm = biddingForm;
	}
	public String getBidRange() {
		return bidRange;
	}

	public void setBidRange(String bidRange) {
		this.bidRange = bidRange;
	}
	public Long getEngineeringType() {
		return engineeringType;
	}

	public void setEngineeringType(Long engineeringType) {
		this.engineeringType = engineeringType;
	}
	public String getEngineeringTypeName() {
		return engineeringTypeName;
	}

	public void setEngineeringTypeName(String engineeringTypeName) {
		this.engineeringTypeName = engineeringTypeName;
	}
	public BigDecimal getPlanDuration() {
		return planDuration;
	}

	/**
	 * The unit is not stated and the scale is whatever the caller passes. BigDecimal.equals treats
	 * 90 and 90.0 as different, so compare with compareTo.
	 */
	public void setPlanDuration(BigDecimal planDuration) {
		this.planDuration = planDuration;
	}
	public BigDecimal getInvestorAmount() {
		return investorAmount;
	}

	/**
	 * investorAmount and theInvestmentAmount map to different columns, and neither is computed
	 * from the other.
	 */
	public void setInvestorAmount(BigDecimal investorAmount) {
		this.investorAmount = investorAmount;
	}
	public BigDecimal getTheInvestmentAmount() {
		return theInvestmentAmount;
	}

	public void setTheInvestmentAmount(BigDecimal theInvestmentAmount) {
		this.theInvestmentAmount = theInvestmentAmount;
	}
	/**
	 * Jackson writes this date as yyyy-MM-dd in GMT+8 and drops the time of day. A Date at 20:00
	 * UTC is already the next day in GMT+8, so it serialises as the following day, and a parsed
	 * day string becomes midnight GMT+8.
	 */
	public Date getEstimatedBiddingDate() {
		return estimatedBiddingDate;
	}

	public void setEstimatedBiddingDate(Date estimatedBiddingDate) {
		this.estimatedBiddingDate = estimatedBiddingDate;
	}
	public String getProjectOverview() {
		return projectOverview;
	}

	public void setProjectOverview(String projectOverview) {
		this.projectOverview = projectOverview;
	}
	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	public Long getEmployeeId() {
		return employeeId;
	}

	/**
	 * employeeId and employeeName are set independently. Changing the id does not update the name.
	 */
	public void setEmployeeId(Long employeeId) {
		this.employeeId = employeeId;
	}
	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}
	public Date getBillDate() {
		return billDate;
	}

	/**
	 * Uses the same day-only GMT+8 JSON format as estimatedBiddingDate, so the same shift and
	 * truncation apply.
	 */
	public void setBillDate(Date billDate) {
		this.billDate = billDate;
	}
	public Date getSignUpDate() {
		return signUpDate;
	}

	/**
	 * The column may hold a time, but JSON carries only the day. A client that echoes the value
	 * back sends midnight GMT+8 instead of the stored time.
	 */
	public void setSignUpDate(Date signUpDate) {
		this.signUpDate = signUpDate;
	}
	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}
	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}
	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	public Integer getIsStop() {
		return isStop;
	}

	/**
	 * An Integer, not a Boolean. This class does not limit it to particular values, so callers
	 * must agree on the codes.
	 */
	public void setIsStop(Integer isStop) {
		this.isStop = isStop;
	}


	public Date getTrackDate() {
		return trackDate;
	}

	/**
	 * Has the same yyyy-MM-dd GMT+8 format as the other dates. The annotations come in a different
	 * order here, which has no effect.
	 */
	public void setTrackDate(Date trackDate) {
		this.trackDate = trackDate;
	}
	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
}

/*
 * Maps one row of table ejc_bid_project_bidding through MyBatis-Plus. A row holds a bidding bill's
 * code and state, headline and project name, several dates, and three BigDecimal money figures. It
 * also holds engineering and project type ids with their names, collaborate and company ids with
 * names, people and agency texts, risk, memo, owning org and a flag-project marker. Every getter
 * returns the stored reference and every setter stores its argument unchanged, with no validation,
 * defaults or conversion, so callers must keep each id consistent with its name field.
 */
package com.lorlalio.business.market.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_bid_project_bidding")
public class ProjectBiddingEntity extends BaseEntity {

	/**
	 * Pinned so that Java serialization does not compute a new UID when fields change, provided
	 * the class is serializable through its superclass.
	 */
	private static final long serialVersionUID = 1L;

	@TableField(value = "bill_code")
	private String billCode ;

	@TableField(value = "create_user_name")
	private String createUserName ;

	@TableField(value = "address")
	private String address ;

	@TableField(value = "bid_headline")
	private String bidHeadline ;

	@TableField(value = "bid_project_name")
	private String bidProjectName ;

	@TableField(value = "bid_date")
	private Date bidDate ;

	@TableField(value = "issuing_date")
	private Date issuingDate ;

	/**
	 * The amounts are BigDecimal so decimal values stay exact; nothing here ties bid_amount,
	 * bid_profit and bid_price together, so changing one never recomputes another.
	 */
	@TableField(value = "bid_amount")
	private BigDecimal bidAmount ;

	@TableField(value = "bid_profit")
	private BigDecimal bidProfit ;

	@TableField(value = "bid_price")
	private BigDecimal bidPrice ;

	/**
	 * Integer, not int, so an unset state is null, and unboxing it, as in int s = getBillState(),
	 * throws NullPointerException.
	 */
	@TableField(value = "bill_state")
	private Integer billState ;

	/**
	 * Type ids and names are separate columns: setting engineeringTypeId leaves
	 * engineeringTypeName as it was, and the same holds for the project type, collaborate and
	 * company pairs.
	 */
	@TableField(value = "engineering_type_id")
	private Long engineeringTypeId ;

	@TableField(value = "engineering_type_name")
	private String engineeringTypeName ;

	@TableField(value = "project_type_id")
	private Long projectTypeId ;

	@TableField(value = "project_type_name")
	private String projectTypeName ;

	@TableField(value = "collaborate_id")
	private Long collaborateId ;

	@TableField(value = "collaborate_name")
	private String collaborateName ;

	@TableField(value = "start_date")
	private Date startDate ;

	@TableField(value = "completion_date")
	private Date completionDate ;

	/**
	 * Stored as given; nothing here derives it from startDate and completionDate.
	 */
	@TableField(value = "project_day")
	private Integer projectDay ;

	@TableField(value = "project_manager")
	private String projectManager ;

	@TableField(value = "bid_winner")
	private String bidWinner ;

	/**
	 * A String, not a Boolean, so whatever text a caller stores is written unchanged.
	 */
	@TableField(value = "person_flag")
	private String personFlag ;

	/**
	 * Holds a Long id; the matching text is kept separately in companyName.
	 */
	@TableField(value = "company")
	private Long company ;

	@TableField(value = "company_name")
	private String companyName ;

	@TableField(value = "contract_unit")
	private String contractUnit ;

	@TableField(value = "bidding_agency")
	private String biddingAgency ;

	@TableField(value = "risk")
	private String risk ;

	@TableField(value = "memo")
	private String memo ;

	@TableField(value = "org_id")
	private Long orgId ;


	@TableField(value = "org_name")
	private String orgName ;


	/**
	 * Text column; its getter getIsFlagProject keeps the is prefix, so tools that follow bean
	 * naming see a property named isFlagProject.
	 */
	@TableField(value = "is_flag_project")
	private String isFlagProject ;



	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}



	public String getCreateUserName() {
		return createUserName;
	}

	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}



	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}



	public String getBidHeadline() {
		return bidHeadline;
	}

	public void setBidHeadline(String bidHeadline) {
		this.bidHeadline = bidHeadline;
	}



	public String getBidProjectName() {
		return bidProjectName;
	}

	public void setBidProjectName(String bidProjectName) {
		this.bidProjectName = bidProjectName;
	}



	/**
	 * Returns the stored Date object itself, so a caller that mutates it also changes this entity.
	 */
	public Date getBidDate() {
		return bidDate;
	}

	public void setBidDate(Date bidDate) {
		this.bidDate = bidDate;
	}



	public Date getIssuingDate() {
		return issuingDate;
	}

	public void setIssuingDate(Date issuingDate) {
		this.issuingDate = issuingDate;
	}



	public BigDecimal getBidAmount() {
		return bidAmount;
	}

	public void setBidAmount(BigDecimal bidAmount) {
		this.bidAmount = bidAmount;
	}



	public BigDecimal getBidProfit() {
		return bidProfit;
	}

	public void setBidProfit(BigDecimal bidProfit) {
		this.bidProfit = bidProfit;
	}



	public BigDecimal getBidPrice() {
		return bidPrice;
	}

	public void setBidPrice(BigDecimal bidPrice) {
		this.bidPrice = bidPrice;
	}



	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}



	public Long getEngineeringTypeId() {
		return engineeringTypeId;
	}

	public void setEngineeringTypeId(Long engineeringTypeId) {
		this.engineeringTypeId = engineeringTypeId;
	}



	public String getEngineeringTypeName() {
		return engineeringTypeName;
	}

	public void setEngineeringTypeName(String engineeringTypeName) {
		this.engineeringTypeName = engineeringTypeName;
	}



	public Long getProjectTypeId() {
		return projectTypeId;
	}

	public void setProjectTypeId(Long projectTypeId) {
		this.projectTypeId = projectTypeId;
	}



	public String getProjectTypeName() {
		return projectTypeName;
	}

	public void setProjectTypeName(String projectTypeName) {
		this.projectTypeName = projectTypeName;
	}



	public Long getCollaborateId() {
		return collaborateId;
	}

	public void setCollaborateId(Long collaborateId) {
		this.collaborateId = collaborateId;
	}



	public String getCollaborateName() {
		return collaborateName;
	}

	public void setCollaborateName(String collaborateName) {
		this.collaborateName = collaborateName;
	}



	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}



	public Date getCompletionDate() {
		return completionDate;
	}

	public void setCompletionDate(Date completionDate) {
		this.completionDate = completionDate;
	}



	public Integer getProjectDay() {
		return projectDay;
	}

	public void setProjectDay(Integer projectDay) {
		this.projectDay = projectDay;
	}



	public String getProjectManager() {
		return projectManager;
	}

	public void setProjectManager(String projectManager) {
		this.projectManager = projectManager;
	}



	public String getBidWinner() {
		return bidWinner;
	}

	public void setBidWinner(String bidWinner) {
		this.bidWinner = bidWinner;
	}



	public String getPersonFlag() {
		return personFlag;
	}

	public void setPersonFlag(String personFlag) {
		this.personFlag = personFlag;
	}



	public Long getCompany() {
		return company;
	}

	public void setCompany(Long company) {
		this.company = company;
	}



	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}



	public String getContractUnit() {
		return contractUnit;
	}

	public void setContractUnit(String contractUnit) {
		this.contractUnit = contractUnit;
	}



	public String getBiddingAgency() {
		return biddingAgency;
	}

	public void setBiddingAgency(String biddingAgency) {
		this.biddingAgency = biddingAgency;
	}



	public String getRisk() {
		return risk;
	}

	public void setRisk(String risk) {
		this.risk = risk;
	}



	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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

	/**
	 * Returns the raw text as stored; null means it was never set, and callers must do any
	 * comparison of the value themselves.
	 */
	public String getIsFlagProject() {
		return isFlagProject;
	}

	public void setIsFlagProject(String isFlagProject) {
		this.isFlagProject = isFlagProject;
	}
}

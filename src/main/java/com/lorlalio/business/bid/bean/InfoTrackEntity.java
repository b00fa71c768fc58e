/*
 * Maps one row of the ejc_bid_info_track table to a MyBatis-Plus entity whose fields hold the
 * tracking details of a bid lead: project naming, responsible units and people, location, funding,
 * amounts, key dates, bill status and organization. Each persisted field is bound to its column by
 * an explicit @TableField name, so renaming a Java field does not change the column it reads or
 * writes. Many references are stored twice, as a Long id and a String name in separate columns.
 * The class never derives one from the other, so callers must set both together. The accessors
 * only read and write the fields, with no validation or conversion.
 */
package com.lorlalio.business.bid.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_bid_info_track")
public class InfoTrackEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Bill number held as a plain string; the entity accepts any value and does not generate it or
     * check that it is unique.
     */
    @TableField("bill_code")
    private String billCode;
    @TableField("engineering_name")
    private String engineeringName;
    /**
     * Stored in its own column next to engineeringName; the entity neither copies nor compares the
     * two, so any link between them is kept by the code that sets them.
     */
    @TableField("his_engineering_name")
    private String hisEngineeringName;
    /**
     * Id of the information source, paired with infoSourceName below; if only the id is changed,
     * the stored name keeps its old value because the entity keeps no link between them.
     */
    @TableField("info_source")
    private Long infoSource;
    @TableField("info_source_name")
    private String infoSourceName;
    @TableField("follow_unit")
    private Long followUnit;
    @TableField("follow_unit_name")
    private String followUnitName;
    /**
     * The director is stored as an id, a name and a phone string across three columns; the phone
     * is free text with no format check.
     */
    @TableField("unit_director")
    private Long unitDirector;
    @TableField("unit_director_name")
    private String unitDirectorName;
    @TableField("unit_director_phone")
    private String unitDirectorPhone;
    @TableField("bidding_agency")
    private String biddingAgency;
    /**
     * Same id, name and phone triple as the unit director, kept for a second responsible person.
     */
    @TableField("project_bid_manage")
    private Long projectBidManage;
    @TableField("project_bid_manage_name")
    private String projectBidManageName;
    @TableField("project_bid_manage_phone")
    private String projectBidManagePhone;
    /**
     * Integer status code whose allowed values are not defined in this class; whatever value is
     * set, including null, is written to the column as is.
     */
    @TableField("follow_state")
    private Integer followState;
    @TableField("address")
    private String address;
    /**
     * Location is kept as independent strings alongside address; the entity does not check that
     * city lies within province, or region within city.
     */
    @TableField("area")
    private String area;
    @TableField("province")
    private String province;
    @TableField("city")
    private String city;
    @TableField("region")
    private String region;
    @TableField("construction_unit")
    private Long constructionUnit;
    @TableField("construction_unit_name")
    private String constructionUnitName;
    @TableField("owner_entrust")
    private String ownerEntrust;
    @TableField("owner_entrust_phone")
    private String ownerEntrustPhone;
    @TableField("funds_source")
    private Long fundsSource;
    @TableField("funds_source_name")
    private String fundsSourceName;
    /**
     * Integer code for the bidding form; like followState, its set of values is defined outside
     * this class.
     */
    @TableField("bidding_form")
    private Integer biddingForm;
    @TableField("bid_range")
    private String bidRange;
    @TableField("engineering_type")
    private Long engineeringType;
    @TableField("engineering_type_name")
    private String engineeringTypeName;
    /**
     * BigDecimal keeps decimal values exact, so a duration such as 1.5 is stored and compared
     * without binary rounding.
     */
    @TableField("plan_duration")
    private BigDecimal planDuration;
    /**
     * Two separate amount columns; each is stored as a BigDecimal, and the entity enforces no sign
     * and no relation between them.
     */
    @TableField("investor_amount")
    private BigDecimal investorAmount;
    @TableField("the_investment_amount")
    private BigDecimal theInvestmentAmount;
    /**
     * Jackson writes and parses this date as yyyy-MM-dd in GMT+8, dropping the time of day; an
     * instant at 23:30 UTC is 07:30 the next morning in GMT+8, so it shows as the next calendar
     * day.
     */
    @TableField("estimated_bidding_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date estimatedBiddingDate;
    @TableField("project_overview")
    private String projectOverview;
    @TableField("remark")
    private String remark;
    @TableField("employee_id")
    private Long employeeId;
    @TableField("employee_name")
    private String employeeName;
    /**
     * Same yyyy-MM-dd, GMT+8 JSON format as estimatedBiddingDate, so only the day survives a JSON
     * round trip.
     */
    @TableField("bill_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date billDate;
    /**
     * Also day-only in JSON; a value parsed from JSON becomes midnight of that day in GMT+8.
     */
    @TableField("sign_up_date")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date signUpDate;
    /**
     * Integer bill status code, stored as given; its states are defined outside this class.
     */
    @TableField("bill_state")
    private Integer billState;
    /**
     * Owning organization as an id, a name and, further down, a code; all three are independent
     * columns that callers must keep consistent.
     */
    @TableField("org_id")
    private Long orgId;
    @TableField("org_name")
    private String orgName;
    /**
     * Integer flag stored as given; the entity applies no default, so an unset value stays null.
     */
    @TableField("is_stop")
    private Integer isStop;

    @TableField("org_code")
    private String orgCode;

    /**
     * Free-form string column; no length or content rule is applied here.
     */
    @TableField("enterprise_risk")
    private String enterpriseRisk;

    /** 是否已投标部署（BidCommonConsts.YES/NO），部署单审批时回写 */
    @TableField("is_deploy")
    private Integer isDeploy;

    /**
     * The orgCode and enterpriseRisk accessors come ahead of the others; the order of accessors
     * has no effect on the column mapping, which comes only from the annotations.
     */
    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getEnterpriseRisk() {
        return enterpriseRisk;
    }

    public void setEnterpriseRisk(String enterpriseRisk) {
        this.enterpriseRisk = enterpriseRisk;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getEngineeringName() {
        return engineeringName;
    }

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

    public void setPlanDuration(BigDecimal planDuration) {
        this.planDuration = planDuration;
    }

    public BigDecimal getInvestorAmount() {
        return investorAmount;
    }

    public void setInvestorAmount(BigDecimal investorAmount) {
        this.investorAmount = investorAmount;
    }

    public BigDecimal getTheInvestmentAmount() {
        return theInvestmentAmount;
    }

    public void setTheInvestmentAmount(BigDecimal theInvestmentAmount) {
        this.theInvestmentAmount = theInvestmentAmount;
    }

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

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    public Date getSignUpDate() {
        return signUpDate;
    }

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

    /**
     * Returns the raw Integer, which is null when the column is null or was never set.
     */
    public Integer getIsStop() {
        return isStop;
    }

    public void setIsStop(Integer isStop) {
        this.isStop = isStop;
    }

    /**
     * Returns null when nothing has been written back, a state distinct from both the YES and NO
     * values named on the field.
     */
    public Integer getIsDeploy() {
        return isDeploy;
    }

    public void setIsDeploy(Integer isDeploy) {
        this.isDeploy = isDeploy;
    }
}

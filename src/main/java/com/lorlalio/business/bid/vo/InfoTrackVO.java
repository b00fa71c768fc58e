/*
 * Carries one bid-information tracking record between the service and its API clients. It is a
 * mutable bean whose fields have plain getters and setters, and Swagger learns its model through
 * @ApiModel and @ApiModelProperty. Several references are held twice: a Long id and a String name.
 * The id's getter carries @ReferSerialTransfer with a refer code and its setter carries
 * @ReferDeserialTransfer, but nothing here fills the name from the id. Coded integers such as
 * follow state, bidding form and bill state also have name fields that nothing here derives. No
 * method validates or links values, so every getter returns exactly what was last set, or null.
 */
package com.lorlalio.business.bid.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@ApiModel("投标信息跟踪")
public class InfoTrackVO extends BaseVO {

	/**
	 * Fixed version id for Java serialization. Changing it makes streams written with the old
	 * value fail to deserialize into this class.
	 */
	private static final long serialVersionUID = 1L;
	
	@ApiModelProperty(value = "单据编码")
    private String billCode;
		
	@ApiModelProperty(value = "工程名称")
    private String engineeringName;

	/**
	 * Held apart from engineeringName, and neither setter touches the other field. Keeping the
	 * earlier name is left to whoever fills this record.
	 */
	@ApiModelProperty(value = "历史工程名称")
	private String hisEngineeringName;

		
	/**
	 * 信息来源
	 */
	@ApiModelProperty(value = "信息来源")
    private Long infoSource;
		

	/**
	 * Display name for the infoSource id. It stays null unless a caller sets it, because neither
	 * the id getter nor the id setter writes it.
	 */
	@ApiModelProperty(value = "信息来源名称")
	private String infoSourceName;

	/**
	 * 跟踪单位
	 */
	@ApiModelProperty(value = "跟踪单位")
    private Long followUnit;
		

	@ApiModelProperty(value = "跟踪单位名称")
	private String followUnitName;

	/**
	 * 单位负责人
	 */
	@ApiModelProperty(value = "单位负责人")
    private Long unitDirector;
		

	@ApiModelProperty(value = "单位负责人名称")
	private String unitDirectorName;
		
		
	/**
	 * Phone numbers are kept as text, so leading zeros and a leading plus sign survive, and no
	 * format or length check is made.
	 */
	@ApiModelProperty(value = "单位负责人联系方式")
    private String unitDirectorPhone;
		
		
	@ApiModelProperty(value = "招标代理机构")
    private String biddingAgency;
		
	/**
	 * 项目投标主管
	 */
	@ApiModelProperty(value = "项目投标主管")
    private Long projectBidManage;
		

	@ApiModelProperty(value = "项目投标主管")
	private String projectBidManageName;
		
		
	@ApiModelProperty(value = "项目投标主管联系方式")
    private String projectBidManagePhone;
		
		
	/**
	 * Boxed Integer, so null (state never set) is distinct from 0, which the label gives as ended.
	 * The setter accepts any integer, not just the three labelled codes.
	 */
	@ApiModelProperty(value = "跟踪状态(1:跟踪中，2：已报名，0：已结束)")
    private Integer followState;
		
		
	@ApiModelProperty(value = "工程地点")
    private String address;

	/**
	 * Area, province, city and region are independent free strings. Nothing checks that they agree
	 * with each other or with the address field.
	 */
	@ApiModelProperty(value = "地区")
	private String area;

	@ApiModelProperty(value = "省份")
	private String province;

	@ApiModelProperty(value = "市")
	private String city;

	@ApiModelProperty(value = "区县")
	private String region;
	/**
	 * 建设单位
	 */
	@ApiModelProperty(value = "建设单位")
    private Long constructionUnit;
		

	@ApiModelProperty(value = "建设单位名称")
	private String constructionUnitName;
		
		
	@ApiModelProperty(value = "业主委托人")
    private String ownerEntrust;
		
		
	@ApiModelProperty(value = "业主委托人联系方式")
    private String ownerEntrustPhone;
		
	/**
	 * 资金来源
	 */
	@ApiModelProperty(value = "资金来源")
    private Long fundsSource;
		

	@ApiModelProperty(value = "资金来源名称")
	private String fundsSourceName;
		
		
	@ApiModelProperty(value = "招标形式")
    private Integer biddingForm;
		
		
	@ApiModelProperty(value = "投标范围")
    private String bidRange;
		
	/**
	 * 工程类别
	 */
	@ApiModelProperty(value = "工程类别")
    private Long engineeringType;
		

	@ApiModelProperty(value = "工程类别名称")
	private String engineeringTypeName;
		
		
	/**
	 * Any scale and any sign are accepted. A duration of 12.5 is stored as given, and null means
	 * not set.
	 */
	@ApiModelProperty(value = "计划工期")
    private BigDecimal planDuration;
		
		
	@ApiModelProperty(value = "投资金额")
    private BigDecimal investorAmount;
		
		
	/**
	 * Kept separately from investorAmount and never computed from it or compared with it, so the
	 * two can disagree.
	 */
	@ApiModelProperty(value = "本次项目投资金额")
    private BigDecimal theInvestmentAmount;
		
		
	/**
	 * Jackson writes this Date as a day-only string after moving the instant to GMT+8. An instant
	 * at 20:00 UTC is therefore written as the next calendar day, because it is 04:00 there. A
	 * parsed string becomes midnight GMT+8 of that day.
	 */
	@ApiModelProperty(value = "预计招标日期")
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date estimatedBiddingDate;
		
		
	@ApiModelProperty(value = "工程概况")
    private String projectOverview;
		
		
	@ApiModelProperty(value = "备注")
    private String remark;
		
	/**
	 * 编制人
	 */
	@ApiModelProperty(value = "编制人")
    private Long employeeId;
		

	@ApiModelProperty(value = "编制人名称")
	private String employeeName;
		
		
	/**
	 * Same day-only GMT+8 format as the estimated bidding date, so any time of day set on the Date
	 * is dropped in JSON output.
	 */
	@ApiModelProperty(value = "编制日期")
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date billDate;
		
		
	/**
	 * Not tied to followState. A sign-up date can be set while the state is anything, or while it
	 * is null.
	 */
	@ApiModelProperty(value = "报名日期")
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date signUpDate;
		
		
	/**
	 * Boxed Integer, so null is possible. The meaning of its codes is not defined here, and
	 * billStateName is a separate label.
	 */
	@ApiModelProperty(value = "单据状态（审批必须字段）")
    private Integer billState;
		
	/**
	 * 所属组织
	 */
	@ApiModelProperty(value = "所属组织")
    private Long orgId;
		

	@ApiModelProperty(value = "所属组织名称")
	private String orgName;
		
		
	/**
	 * Labelled 1 for yes and 0 for no. Being an Integer, it can also be null or any other value,
	 * and nothing narrows it.
	 */
	@ApiModelProperty(value = "是否中止1是0否")
    private Integer isStop;

	@ApiModelProperty(value = "所属组织编码")
	private String orgCode;
 	/**
 	 * Free text with no length or vocabulary check.
 	 */
 	@ApiModelProperty(value = "企业风险")
	private String enterpriseRisk;

	private String billStateName;

	private String followStateName;

	private String biddingFormName;

	/**
	 * Child records of this tracking entry. It is null until set, not an empty list.
	 */
	private List<RecordVO> records;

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

	public List<RecordVO> getRecords() {
		return records;
	}

	/**
	 * Stores the caller's list reference without copying, so later changes to that list show
	 * through getRecords, and vice versa.
	 */
	public void setRecords(List<RecordVO> records) {
		this.records = records;
	}
		 public String getBillCode(){
		 return billCode;
		 }
		 
		 public void setBillCode(String billCode){
		 this.billCode = billCode;
		 }
		 public String getEngineeringName(){
		 return engineeringName;
		 }
		 
		 public void setEngineeringName(String engineeringName){
		 this.engineeringName = engineeringName;
		 }

	public String getHisEngineeringName() {
		return hisEngineeringName;
	}

	public void setHisEngineeringName(String hisEngineeringName) {
		this.hisEngineeringName = hisEngineeringName;
	}

	/**
	 * Refer code support-defdoc is shared with the fundsSource and engineeringType getters. The
	 * annotation sits on the getter, so moving or renaming the getter moves the marker with it.
	 */
	@ReferSerialTransfer(referCode = "support-defdoc")
		 public Long getInfoSource(){
		 return infoSource;
		 }
		 /**
		  * The deserialize-side marker goes on the setter, paired with the getter's serialize-side
		  * marker. Keep both on the same property when editing.
		  */
		 @ReferDeserialTransfer
		 public void setInfoSource(Long infoSource){
		 this.infoSource = infoSource;
		 }

	public String getInfoSourceName() {
		return infoSourceName;
	}

	public void setInfoSourceName(String infoSourceName) {
		this.infoSourceName = infoSourceName;
	}

	/**
	 * Refer code idm-org is also used by getOrgId, so follow unit and owning organization resolve
	 * against the same reference source.
	 */
	@ReferSerialTransfer(referCode = "idm-org")
		 public Long getFollowUnit(){
		 return followUnit;
		 }
		 @ReferDeserialTransfer
		 public void setFollowUnit(Long followUnit){
		 this.followUnit = followUnit;
		 }

	public String getFollowUnitName() {
		return followUnitName;
	}

	public void setFollowUnitName(String followUnitName) {
		this.followUnitName = followUnitName;
	}

	/**
	 * Refer code idm-user is shared by the unitDirector, projectBidManage and employeeId getters,
	 * the three person references in this record.
	 */
	@ReferSerialTransfer(referCode = "idm-user")
		 public Long getUnitDirector(){
		 return unitDirector;
		 }

		 /**
		  * Deserialize marker for the unit director id. The companion unitDirectorName is still
		  * set only through its own setter.
		  */
		 @ReferDeserialTransfer
		 public void setUnitDirector(Long unitDirector){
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
		 public String getBiddingAgency(){
		 return biddingAgency;
		 }
		 
		 public void setBiddingAgency(String biddingAgency){
		 this.biddingAgency = biddingAgency;
		 }

	/**
	 * Person reference for the bid manager. Its phone is a separate free string that is not looked
	 * up from this id.
	 */
	@ReferSerialTransfer(referCode = "idm-user")
		 public Long getProjectBidManage(){
		 return projectBidManage;
		 }
		 @ReferDeserialTransfer
		 public void setProjectBidManage(Long projectBidManage){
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

		 public Integer getFollowState(){
		 return followState;
		 }
		 
		 public void setFollowState(Integer followState){
		 this.followState = followState;
		 }
		 public String getAddress(){
		 return address;
		 }
		 
		 public void setAddress(String address){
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

	/**
	 * support-supplier is the only refer code used for constructionUnit, unlike the org and user
	 * codes on the other unit fields.
	 */
	@ReferSerialTransfer(referCode = "support-supplier")
		 public Long getConstructionUnit(){
		 return constructionUnit;
		 }
		 @ReferDeserialTransfer
		 public void setConstructionUnit(Long constructionUnit){
		 this.constructionUnit = constructionUnit;
		 }

	public String getConstructionUnitName() {
		return constructionUnitName;
	}

	public void setConstructionUnitName(String constructionUnitName) {
		this.constructionUnitName = constructionUnitName;
	}
		 public String getOwnerEntrust(){
		 return ownerEntrust;
		 }
		 
		 public void setOwnerEntrust(String ownerEntrust){
		 this.ownerEntrust = ownerEntrust;
		 }
		 public String getOwnerEntrustPhone(){
		 return ownerEntrustPhone;
		 }
		 
		 public void setOwnerEntrustPhone(String ownerEntrustPhone){
		 this.ownerEntrustPhone = ownerEntrustPhone;
		 }

	/**
	 * Funds source uses the same support-defdoc code as information source and engineering type.
	 */
	@ReferSerialTransfer(referCode = "support-defdoc")
		 public Long getFundsSource(){
		 return fundsSource;
		 }
		 @ReferDeserialTransfer
		 public void setFundsSource(Long fundsSource){
		 this.fundsSource = fundsSource;
		 }

	public String getFundsSourceName() {
		return fundsSourceName;
	}

	public void setFundsSourceName(String fundsSourceName) {
		this.fundsSourceName = fundsSourceName;
	}
		 public Integer getBiddingForm(){
		 return biddingForm;
		 }
		 
		 public void setBiddingForm(Integer biddingForm){
		 this.biddingForm = biddingForm;
		 }

	public String getBidRange() {
		return bidRange;
	}

	public void setBidRange(String bidRange) {
		this.bidRange = bidRange;
	}

	@ReferSerialTransfer(referCode = "support-defdoc")
		 public Long getEngineeringType(){
		 return engineeringType;
		 }
		 @ReferDeserialTransfer
		 public void setEngineeringType(Long engineeringType){
		 this.engineeringType = engineeringType;
		 }

	public String getEngineeringTypeName() {
		return engineeringTypeName;
	}

	public void setEngineeringTypeName(String engineeringTypeName) {
		this.engineeringTypeName = engineeringTypeName;
	}
		 public BigDecimal getPlanDuration(){
		 return planDuration;
		 }
		 
		 public void setPlanDuration(BigDecimal planDuration){
		 this.planDuration = planDuration;
		 }
		 public BigDecimal getInvestorAmount(){
		 return investorAmount;
		 }
		 
		 public void setInvestorAmount(BigDecimal investorAmount){
		 this.investorAmount = investorAmount;
		 }
		 public BigDecimal getTheInvestmentAmount(){
		 return theInvestmentAmount;
		 }
		 
		 public void setTheInvestmentAmount(BigDecimal theInvestmentAmount){
		 this.theInvestmentAmount = theInvestmentAmount;
		 }
		 public Date getEstimatedBiddingDate(){
		 return estimatedBiddingDate;
		 }
		 
		 public void setEstimatedBiddingDate(Date estimatedBiddingDate){
		 this.estimatedBiddingDate = estimatedBiddingDate;
		 }
		 public String getProjectOverview(){
		 return projectOverview;
		 }
		 
		 public void setProjectOverview(String projectOverview){
		 this.projectOverview = projectOverview;
		 }
		 public String getRemark(){
		 return remark;
		 }
		 
		 public void setRemark(String remark){
		 this.remark = remark;
		 }

	/**
	 * The compiler's person id uses idm-user. employeeName beside it is set independently.
	 */
	@ReferSerialTransfer(referCode = "idm-user")
		 public Long getEmployeeId(){
		 return employeeId;
		 }
		 @ReferDeserialTransfer
		 public void setEmployeeId(Long employeeId){
		 this.employeeId = employeeId;
		 }

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}
		 public Date getBillDate(){
		 return billDate;
		 }
		 
		 public void setBillDate(Date billDate){
		 this.billDate = billDate;
		 }
		 public Date getSignUpDate(){
		 return signUpDate;
		 }
		 
		 public void setSignUpDate(Date signUpDate){
		 this.signUpDate = signUpDate;
		 }
		 public Integer getBillState(){
		 return billState;
		 }
		 
		 public void setBillState(Integer billState){
		 this.billState = billState;
		 }

	/**
	 * Owning organization id. orgName and orgCode are separate strings that this getter neither
	 * reads nor writes.
	 */
	@ReferSerialTransfer(referCode = "idm-org")
		 public Long getOrgId(){
		 return orgId;
		 }
		 @ReferDeserialTransfer
		 public void setOrgId(Long orgId){
		 this.orgId = orgId;
		 }

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
		 /**
		  * Returns the raw stop flag, and callers comparing against 1 must handle null first to
		  * avoid unboxing errors.
		  */
		 public Integer getIsStop(){
		 return isStop;
		 }
		 
		 public void setIsStop(Integer isStop){
		 this.isStop = isStop;
		 }

	/**
	 * Returns whatever label was last set, which may be stale if billState changed afterwards.
	 */
	public String getBillStateName() {
		return billStateName;
	}

	public void setBillStateName(String billStateName) {
		this.billStateName = billStateName;
	}

	public String getFollowStateName() {
		return followStateName;
	}

	public void setFollowStateName(String followStateName) {
		this.followStateName = followStateName;
	}

	/**
	 * Label for biddingForm. Like the other name getters, it can go out of step with the code when
	 * only the code is updated.
	 */
	public String getBiddingFormName() {
		return biddingFormName;
	}

	public void setBiddingFormName(String biddingFormName) {
		this.biddingFormName = biddingFormName;
	}
}

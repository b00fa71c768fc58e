/*
 * Maps one row of the ejc_steel_summary table to a MyBatis-Plus entity: @TableName binds the class
 * to the table, each private field is bound to its column by @TableField, and BaseEntity supplies
 * the inherited members. Every field except serialVersionUID has one getter that returns it and
 * one setter that overwrites it. No method checks, converts or derives any value, so callers must
 * keep status codes, units, and each id consistent with its name. Jackson writes the two Date
 * fields as yyyy-MM-dd in GMT+8, which drops the time of day.
 */
package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @ClassName: SummaryEntity
 * @Description: 营销-投标信息表
 */
@TableName("ejc_steel_summary")
public class SummaryEntity extends BaseEntity {

	/**
	 * Java serialization uses this fixed id instead of one computed from the class shape, so
	 * adding a field does not by itself make earlier serialized copies unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 共享服务中心字段
	 */
	@TableField("org_id")
	private Long orgId;

	/**
	 * Stored and persisted separately from orgId; nothing here keeps the name matching the id, so
	 * a caller that changes orgId must also set this field.
	 */
	@TableField("org_name")
	private String orgName;

	/**
	 * Like orgName, it is written only through its setter and is never derived from orgId.
	 */
	@TableField("org_code")
	private String orgCode;

	/**
	 * 单据编码
	 */
	@TableField("bill_code")
	private String billCode;

	/**
	 * 单据状态
	 */

	@TableField("bill_state")
	private Integer billState;

	/**
	 * 所属项目
	 */

	@TableField("enroll_id")
	private Long enrollId;

	/**
	 * 工程编码
	 */

	@TableField("engineering_code")
	private String engineeringCode;

	/**
	 * 工程名称
	 */

	@TableField("engineering_name")
	private String engineeringName;

	/**
	 * 开标时间
	 */

	@TableField("open_tender_date")
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date openTenderDate;

	/**
	 * 评标办法id
	 */

	@TableField("bid_evaluation_id")
	private Long bidEvaluationId;

	/**
	 * 评标办法
	 */

	@TableField("bid_evaluation_method")
	private String bidEvaluationMethod;

	/**
	 * 项目经理
	 */

	@TableField("project_leader")
	private String projectLeader;

	/**
	 * 建筑师
	 */

	@TableField("architect")
	private String architect;

	/**
	 * 中标结果
	 */

	@TableField("bid_result")
	private Integer bidResult;

	/**
	 * 中标单位id
	 */

	@TableField("bid_winner_id")
	private Long bidWinnerId;

	/**
	 * 中标单位
	 */

	@TableField("bid_winner")
	private String bidWinner;

	/**
	 * 开标地点
	 */

	@TableField("bid_opening_place")
	private String bidOpeningPlace;

	/**
	 * 中标日期
	 */

	@TableField("win_bidding_date")
	@JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date winBiddingDate;

	/**
	 * 报价形式
	 */

	@TableField("quotation_form")
	private Integer quotationForm;

	/**
	 * 投标金额 万元
	 */

	@TableField("bid_mmy")
	private BigDecimal bidMmy;

	/**
	 * 招标控制价 万元
	 */

	@TableField("bidding_control_mmy")
	private BigDecimal biddingControlMmy;

	/**
	 * 招标单位最低投标报价 万元
	 */

	@TableField("quote_lower_rate")
	private BigDecimal quoteLowerRate;

	/**
	 * 投标下浮率 %
	 */

	@TableField("bid_quotation_rate")
	private BigDecimal bidQuotationRate;

	/**
	 * 招标控制下浮率 %
	 */

	@TableField("bidding_control_rate")
	private BigDecimal biddingControlRate;

	/**
	 * 招标最低投标下浮率 %
	 */

	@TableField("control_quote_lower_rate")
	private BigDecimal controlQuoteLowerRate;

	/**
	 * 工期（日历天）
	 */

	@TableField("duration")
	private BigDecimal duration;

	/**
	 * 建设单位id
	 */

	@TableField("bid_unit_id")
	private Long bidUnitId;

	/**
	 * 建设单位
	 */

	@TableField("bid_unit")
	private String bidUnit;

	/**
	 * 招标代理
	 */

	@TableField("bidding_agent")
	private String biddingAgent;

	/**
	 * 单位领导id
	 */

	@TableField("unit_leader_id")
	private Long unitLeaderId;

	/**
	 * 单位领导
	 */

	@TableField("unit_leader")
	private String unitLeader;

	/**
	 * 质量目标
	 */

	@TableField("quality_target")
	private String qualityTarget;

	/**
	 * 分标段个数
	 */

	@TableField("bid_section_number")
	private Integer bidSectionNumber;

	/**
	 * 中标标段
	 */

	@TableField("bid_winning_section")
	private String bidWinningSection;

	/**
	 * 备注
	 */

	@TableField("remarks")
	private String remarks;

	/**
	 * 通知状态
	 */

	@TableField("notification_status")
	private Integer notificationStatus;

	/**
	 * 中标通知书
	 */

	@TableField("bid_winner_news")
	private String bidWinnerNews;

	/**
	 * 是否中标(1是 0否）
	 */

	@TableField("is_bid_winning")
	private Integer isBidWinning;

	/**
	 * 使用标识
	 */

	@TableField("use_flag")
	private Integer useFlag;

	/**
	 * 建设施工单位id
	 */

	@TableField("built_constructor_id")
	private Long builtConstructorId;

	/**
	 * 投标报价（含税）万元
	 */

	@TableField("bid_quotation_mny")
	private BigDecimal bidQuotationMny;

	/**
	 * 中标企业下浮率 %
	 */

	@TableField("bid_winner_lower_rate")
	private BigDecimal bidWinnerLowerRate;

	/**
	 * 中标企业报价 万元
	 */

	@TableField("bid_winning_rate")
	private BigDecimal bidWinningRate;


	public Long getOrgId() {
		// Returns the boxed Long, which is null until set or loaded, so unboxing it to a primitive
		// long in a caller throws NullPointerException.
		return orgId;
	}

	public void setOrgId(Long orgId) {
		// Takes any value, including null, with no check.
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	/**
	 * 获取单据编码
	 * 
	 * @return String
	 */
	public String getBillCode() {
		return this.billCode;
	}

	/**
	 * 设置单据编码
	 */
	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	/**
	 * 获取单据状态
	 * 
	 * @return Integer
	 */
	public Integer getBillState() {
		// The class defines no set of allowed codes, so any Integer passed to the setter is kept
		// and later written to bill_state as it is.
		return this.billState;
	}

	/**
	 * 设置单据状态
	 */
	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	/**
	 * 获取所属项目
	 * 
	 * @return Long
	 */
	public Long getEnrollId() {
		// Holds only the id of the related record; no related object is loaded or checked here.
		return this.enrollId;
	}

	/**
	 * 设置所属项目
	 */
	public void setEnrollId(Long enrollId) {
		this.enrollId = enrollId;
	}

	/**
	 * 获取工程编码
	 * 
	 * @return String
	 */
	public String getEngineeringCode() {
		return this.engineeringCode;
	}

	/**
	 * 设置工程编码
	 */
	public void setEngineeringCode(String engineeringCode) {
		this.engineeringCode = engineeringCode;
	}

	/**
	 * 获取工程名称
	 * 
	 * @return String
	 */
	public String getEngineeringName() {
		return this.engineeringName;
	}

	/**
	 * 设置工程名称
	 */
	public void setEngineeringName(String engineeringName) {
		this.engineeringName = engineeringName;
	}

	/**
	 * 获取开标时间
	 * 
	 * @return Date
	 */
	public Date getOpenTenderDate() {
		// Returns the stored Date object itself, so a caller that mutates it also changes this
		// entity's value.
		return this.openTenderDate;
	}

	/**
	 * 设置开标时间
	 */
	public void setOpenTenderDate(Date openTenderDate) {
		// Keeps the caller's Date reference. On JSON output the value is cut to the day in GMT+8,
		// so an instant at 20:00 UTC is written as the following calendar day.
		this.openTenderDate = openTenderDate;
	}

	/**
	 * 获取评标办法id
	 * 
	 * @return Long
	 */
	public Long getBidEvaluationId() {
		// This id and bidEvaluationMethod are independent fields; setting one never updates the
		// other.
		return this.bidEvaluationId;
	}

	/**
	 * 设置评标办法id
	 */
	public void setBidEvaluationId(Long bidEvaluationId) {
		this.bidEvaluationId = bidEvaluationId;
	}

	/**
	 * 获取评标办法
	 * 
	 * @return String
	 */
	public String getBidEvaluationMethod() {
		return this.bidEvaluationMethod;
	}

	/**
	 * 设置评标办法
	 */
	public void setBidEvaluationMethod(String bidEvaluationMethod) {
		this.bidEvaluationMethod = bidEvaluationMethod;
	}

	/**
	 * 获取项目经理
	 * 
	 * @return String
	 */
	public String getProjectLeader() {
		return this.projectLeader;
	}

	/**
	 * 设置项目经理
	 */
	public void setProjectLeader(String projectLeader) {
		this.projectLeader = projectLeader;
	}

	/**
	 * 获取建筑师
	 * 
	 * @return String
	 */
	public String getArchitect() {
		return this.architect;
	}

	/**
	 * 设置建筑师
	 */
	public void setArchitect(String architect) {
		this.architect = architect;
	}

	/**
	 * 获取中标结果
	 * 
	 * @return Integer
	 */
	public Integer getBidResult() {
		// Returns null when no result has been recorded; this class gives no meaning to the
		// individual codes.
		return this.bidResult;
	}

	/**
	 * 设置中标结果
	 */
	public void setBidResult(Integer bidResult) {
		this.bidResult = bidResult;
	}

	/**
	 * 获取中标单位id
	 * 
	 * @return Long
	 */
	public Long getBidWinnerId() {
		// Paired with bidWinner by convention only; the two are set through separate setters.
		return this.bidWinnerId;
	}

	/**
	 * 设置中标单位id
	 */
	public void setBidWinnerId(Long bidWinnerId) {
		this.bidWinnerId = bidWinnerId;
	}

	/**
	 * 获取中标单位
	 * 
	 * @return String
	 */
	public String getBidWinner() {
		return this.bidWinner;
	}

	/**
	 * 设置中标单位
	 */
	public void setBidWinner(String bidWinner) {
		this.bidWinner = bidWinner;
	}

	/**
	 * 获取开标地点
	 * 
	 * @return String
	 */
	public String getBidOpeningPlace() {
		return this.bidOpeningPlace;
	}

	/**
	 * 设置开标地点
	 */
	public void setBidOpeningPlace(String bidOpeningPlace) {
		this.bidOpeningPlace = bidOpeningPlace;
	}

	/**
	 * 获取中标日期
	 * 
	 * @return Date
	 */
	public Date getWinBiddingDate() {
		// Shares the same yyyy-MM-dd, GMT+8 JSON format as openTenderDate, so the time of day does
		// not appear in responses.
		return this.winBiddingDate;
	}

	/**
	 * 设置中标日期
	 */
	public void setWinBiddingDate(Date winBiddingDate) {
		// Stores the reference it receives, so later changes to that Date object show through this
		// entity.
		this.winBiddingDate = winBiddingDate;
	}

	/**
	 * 获取报价形式
	 * 
	 * @return Integer
	 */
	public Integer getQuotationForm() {
		return this.quotationForm;
	}

	/**
	 * 设置报价形式
	 */
	public void setQuotationForm(Integer quotationForm) {
		this.quotationForm = quotationForm;
	}

	/**
	 * 获取投标金额 万元
	 * 
	 * @return BigDecimal
	 */
	public BigDecimal getBidMmy() {
		// The value is in units of ten thousand yuan, so 1250.5 stands for 12,505,000 yuan;
		// nothing here multiplies or rounds it.
		return this.bidMmy;
	}

	/**
	 * 设置投标金额 万元
	 */
	public void setBidMmy(BigDecimal bidMmy) {
		// Stores the BigDecimal with its scale unchanged; 5 and 5.00 differ under equals but are
		// equal under compareTo, so compare amounts with compareTo.
		this.bidMmy = bidMmy;
	}

	/**
	 * 获取招标控制价 万元
	 * 
	 * @return BigDecimal
	 */
	public BigDecimal getBiddingControlMmy() {
		return this.biddingControlMmy;
	}

	/**
	 * 设置招标控制价 万元
	 */
	public void setBiddingControlMmy(BigDecimal biddingControlMmy) {
		this.biddingControlMmy = biddingControlMmy;
	}

	/**
	 * 获取招标单位最低投标报价 万元
	 * 
	 * @return BigDecimal
	 */
	public BigDecimal getQuoteLowerRate() {
		return this.quoteLowerRate;
	}

	/**
	 * 设置招标单位最低投标报价 万元
	 */
	public void setQuoteLowerRate(BigDecimal quoteLowerRate) {
		this.quoteLowerRate = quoteLowerRate;
	}

	/**
	 * 获取投标下浮率 %
	 * 
	 * @return BigDecimal
	 */
	public BigDecimal getBidQuotationRate() {
		// Holds percent units as given, so 5.5 means 5.5 percent rather than a fraction such as
		// 0.055; no conversion is applied.
		return this.bidQuotationRate;
	}

	/**
	 * 设置投标下浮率 %
	 */
	public void setBidQuotationRate(BigDecimal bidQuotationRate) {
		this.bidQuotationRate = bidQuotationRate;
	}

	/**
	 * 获取招标控制下浮率 %
	 * 
	 * @return BigDecimal
	 */
	public BigDecimal getBiddingControlRate() {
		return this.biddingControlRate;
	}

	/**
	 * 设置招标控制下浮率 %
	 */
	public void setBiddingControlRate(BigDecimal biddingControlRate) {
		this.biddingControlRate = biddingControlRate;
	}

	/**
	 * 获取招标最低投标下浮率 %
	 * 
	 * @return BigDecimal
	 */
	public BigDecimal getControlQuoteLowerRate() {
		return this.controlQuoteLowerRate;
	}

	/**
	 * 设置招标最低投标下浮率 %
	 */
	public void setControlQuoteLowerRate(BigDecimal controlQuoteLowerRate) {
		this.controlQuoteLowerRate = controlQuoteLowerRate;
	}

	/**
	 * 获取工期（日历天）
	 * 
	 * @return BigDecimal
	 */
	public BigDecimal getDuration() {
		// A BigDecimal, so a fractional day count such as 180.5 is kept exactly; no rounding to
		// whole days happens here.
		return this.duration;
	}

	/**
	 * 设置工期（日历天）
	 */
	public void setDuration(BigDecimal duration) {
		this.duration = duration;
	}

	/**
	 * 获取建设单位id
	 * 
	 * @return Long
	 */
	public Long getBidUnitId() {
		// Paired with bidUnit only by convention; neither setter updates the other field.
		return this.bidUnitId;
	}

	/**
	 * 设置建设单位id
	 */
	public void setBidUnitId(Long bidUnitId) {
		this.bidUnitId = bidUnitId;
	}

	/**
	 * 获取建设单位
	 * 
	 * @return String
	 */
	public String getBidUnit() {
		return this.bidUnit;
	}

	/**
	 * 设置建设单位
	 */
	public void setBidUnit(String bidUnit) {
		this.bidUnit = bidUnit;
	}

	/**
	 * 获取招标代理
	 * 
	 * @return String
	 */
	public String getBiddingAgent() {
		return this.biddingAgent;
	}

	/**
	 * 设置招标代理
	 */
	public void setBiddingAgent(String biddingAgent) {
		this.biddingAgent = biddingAgent;
	}

	/**
	 * 获取单位领导id
	 * 
	 * @return Long
	 */
	public Long getUnitLeaderId() {
		// Like the other id fields, it is null until set and is not checked against unitLeader.
		return this.unitLeaderId;
	}

	/**
	 * 设置单位领导id
	 */
	public void setUnitLeaderId(Long unitLeaderId) {
		this.unitLeaderId = unitLeaderId;
	}

	/**
	 * 获取单位领导
	 * 
	 * @return String
	 */
	public String getUnitLeader() {
		return this.unitLeader;
	}

	/**
	 * 设置单位领导
	 */
	public void setUnitLeader(String unitLeader) {
		this.unitLeader = unitLeader;
	}

	/**
	 * 获取质量目标
	 * 
	 * @return String
	 */
	public String getQualityTarget() {
		return this.qualityTarget;
	}

	/**
	 * 设置质量目标
	 */
	public void setQualityTarget(String qualityTarget) {
		this.qualityTarget = qualityTarget;
	}

	/**
	 * 获取分标段个数
	 * 
	 * @return Integer
	 */
	public Integer getBidSectionNumber() {
		// Null and 0 are different values here; nothing checks bidWinningSection against this
		// count.
		return this.bidSectionNumber;
	}

	/**
	 * 设置分标段个数
	 */
	public void setBidSectionNumber(Integer bidSectionNumber) {
		this.bidSectionNumber = bidSectionNumber;
	}

	/**
	 * 获取中标标段
	 * 
	 * @return String
	 */
	public String getBidWinningSection() {
		return this.bidWinningSection;
	}

	/**
	 * 设置中标标段
	 */
	public void setBidWinningSection(String bidWinningSection) {
		this.bidWinningSection = bidWinningSection;
	}

	/**
	 * 获取备注
	 * 
	 * @return String
	 */
	public String getRemarks() {
		return this.remarks;
	}

	/**
	 * 设置备注
	 */
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * 获取通知状态
	 * 
	 * @return Integer
	 */
	public Integer getNotificationStatus() {
		// Any Integer is accepted as the notification state; this class defines no state list and
		// no order of changes.
		return this.notificationStatus;
	}

	/**
	 * 设置通知状态
	 */
	public void setNotificationStatus(Integer notificationStatus) {
		this.notificationStatus = notificationStatus;
	}

	/**
	 * 获取中标通知书
	 * 
	 * @return String
	 */
	public String getBidWinnerNews() {
		return this.bidWinnerNews;
	}

	/**
	 * 设置中标通知书
	 */
	public void setBidWinnerNews(String bidWinnerNews) {
		this.bidWinnerNews = bidWinnerNews;
	}

	/**
	 * 获取是否中标(1是 0否）
	 * 
	 * @return Integer
	 */
	public Integer getIsBidWinning() {
		// Jackson derives the property name isBidWinning from this getter. The column comment
		// gives 1 and 0, but the setter accepts any Integer or null, so callers should also handle
		// other values.
		return this.isBidWinning;
	}

	/**
	 * 设置是否中标(1是 0否）
	 */
	public void setIsBidWinning(Integer isBidWinning) {
		this.isBidWinning = isBidWinning;
	}

	/**
	 * 获取使用标识
	 * 
	 * @return Integer
	 */
	public Integer getUseFlag() {
		// Returns whatever flag was last set or loaded; no default value is assigned in this
		// class.
		return this.useFlag;
	}

	/**
	 * 设置使用标识
	 */
	public void setUseFlag(Integer useFlag) {
		this.useFlag = useFlag;
	}

	/**
	 * 获取建设施工单位id
	 * 
	 * @return Long
	 */
	public Long getBuiltConstructorId() {
		// Stored only as an id; no name field for it exists in this class.
		return this.builtConstructorId;
	}

	/**
	 * 设置建设施工单位id
	 */
	public void setBuiltConstructorId(Long builtConstructorId) {
		this.builtConstructorId = builtConstructorId;
	}

	/**
	 * 获取投标报价（含税）万元
	 * 
	 * @return BigDecimal
	 */
	public BigDecimal getBidQuotationMny() {
		// Held in ten thousand yuan with tax included, and kept apart from bidMmy; neither field
		// is computed from the other.
		return this.bidQuotationMny;
	}

	/**
	 * 设置投标报价（含税）万元
	 */
	public void setBidQuotationMny(BigDecimal bidQuotationMny) {
		this.bidQuotationMny = bidQuotationMny;
	}

	/**
	 * 获取中标企业下浮率 %
	 * 
	 * @return BigDecimal
	 */
	public BigDecimal getBidWinnerLowerRate() {
		// Held in percent units, written only through its setter and never derived from the
		// winner's price.
		return this.bidWinnerLowerRate;
	}

	/**
	 * 设置中标企业下浮率 %
	 */
	public void setBidWinnerLowerRate(BigDecimal bidWinnerLowerRate) {
		this.bidWinnerLowerRate = bidWinnerLowerRate;
	}

	/**
	 * 获取中标企业报价 万元
	 * 
	 * @return BigDecimal
	 */
	public BigDecimal getBidWinningRate() {
		return this.bidWinningRate;
	}

	/**
	 * 设置中标企业报价 万元
	 */
	public void setBidWinningRate(BigDecimal bidWinningRate) {
		// Like every setter in this class, it overwrites the field with no validation, so a null
		// argument clears the stored value.
		this.bidWinningRate = bidWinningRate;
	}


}

/*
 * Holds one row of a revolving lease detail listing as a mutable bean: material identity, leased
 * quantity and days, unit prices and amounts each paired with an untaxed counterpart, compensation
 * and fee amounts, current and past running sums, and the settlement period dates. Every method
 * only reads or writes one field, and no value is computed from another here, so figures such as
 * lesseeTotalprice stay whatever the caller stored. Rows nest through a children list of the same
 * type, and each row can also carry a list of RevolvingleasedetailEntity objects. Jackson writes
 * and reads the three Date fields as strings in the GMT+8 zone. No call order is required, and all
 * state belongs to the instance.
 */
package com.lorlalio.business.middlemeasurement.vo;

import com.lorlalio.business.middlemeasurement.bean.RevolvingleasedetailEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * All numeric and flag fields use wrapper types, so an unset one is null rather than zero. A
 * caller summing amounts must handle null first, because BigDecimal.add throws on a null argument.
 */
public class RevolvingleasedetailVO extends BaseVO {

    /**
     * Serialization version id; it matters only when instances go through Java serialization,
     * where a changed value makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;

    private Long mid;
    /**
     * 业务状态。此项用于存储单据所处状态，如：制单、审批中、审批通过等
     */
    private Integer billState;
    /**
     * 序号
     */
    private String sort;
    /**
     * 物料编码
     */
    private String materialCode;
    /**
     * 承租备料名称
     */
    private String lesseeMaterialsName;
    /**
     * 型号及规格
     */
    private String specifications;
    /**
     * 计量单位
     */
    private String measurementUnit;
    /**
     * 承租数量
     */
    private BigDecimal lesseeQuantity;
    /**
     * 结算周期开始时间
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date settleTime;
    /**
     * Plain text kept beside settleTime with no link to it: setting the Date does not refresh this
     * string, and Jackson writes it as given without the date pattern, so the two can disagree
     * unless a caller sets both.
     */
    private String settleTimeShow;
    /**
     * 结算周期结束时间
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date endTime;
    /**
     * Same as settleTimeShow but paired with endTime; it is not derived from endTime anywhere in
     * this class.
     */
    private String endTimeShow;
    /**
     * 承租天数
     */
    private Integer lesseeTerm;
    /**
     * 承租单价
     */
    private BigDecimal lesseeUnitprice;
    /**
     * 承租单价(未税)
     */
    private BigDecimal taxLesseeUnitprice;
    /**
     * 承租金额
     */
    private BigDecimal lesseeTotalprice;
    /**
     * 承租金额(未税)
     */
    private BigDecimal taxLesseeTotalprice;
    /**
     * 损坏灭失金额
     */
    private BigDecimal lossDamage;
    /**
     * 赔偿单价
     */
    private BigDecimal compensateUnitprice;
    /**
     * 赔偿单价（未税）
     */
    private BigDecimal taxCompensateUnitprice;
    /**
     * 赔偿金额
     */
    private BigDecimal compensateAccount;
    /**
     * 赔偿金额(未税)
     */
    private BigDecimal taxCompensateAccount;
    /**
     * 其他费用
     */
    private BigDecimal otherExpenses;
    /**
     * 其他费用(未税)
     */
    private BigDecimal taxOtherExpenses;
    /**
     * 管理费
     */
    private BigDecimal monthlyExpenses;
    /**
     * 管理费(未税)
     */
    private BigDecimal taxMonthlyExpenses;
    /**
     * 备注
     */
    private String remarks;
    /**
     * Category code stored next to materialCategoryId and materialCategoryName; the three are set
     * separately, and nothing here checks that they name the same category.
     */
    private String materialCategoryCode;
    /**
     * 物料类别id
     */
    private Long materialCategoryId;
    /**
     * 物料大类
     */
    private String materialCategoryName;

    /**
     * 累计金额
     */
    private BigDecimal cumulativeAmount;

    /**
     * 累计金额(未税)
     */
    private BigDecimal taxCumulativeAmount;

    /**
     * 保存时间
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date saveTime;

    /**
     * No range or scale is enforced, so a proportion stored as 0.3 or as 30 is kept exactly as
     * given, and nothing in this class applies it to any amount.
     */
    private BigDecimal paymentProportion;

    /**
     * Free-form String; no set of allowed values is checked here.
     */
    private String refType;

    /**
     * 补偿及维修金额
     */
    private BigDecimal compensationMaintenanceAmount;

    /**
     * Stored independently of compensationMaintenanceAmount; the class does not derive one from
     * the other by any tax rate.
     */
    private BigDecimal taxCompensationMaintenanceAmount;

    /**
     * Text slot carried with the row; nothing in this class fills it, so it stays null unless a
     * caller sets it.
     */
    private String errorMsg;

    private String branch;

    private String subitemDesc;

    /**
     * Current sums for rent, compensation and fees, each in a plain and a Tax pair. They are not
     * computed from this row's unit prices or from its children, so a parent row's sum stays
     * whatever was stored even after its children change.
     */
    private BigDecimal sumRentMoney;
    private BigDecimal sumRentMoneyTax;
    private BigDecimal sumCompensationMoney;
    private BigDecimal sumCompensationMoneyTax;
    private BigDecimal sumFeeMoney;
    private BigDecimal sumFeeMoneyTax;
    /**
     * Past cumulative amounts are stored separately; the difference from cumulativeAmount is not
     * computed here, and no rule keeps the current sum at or above the past one.
     */
    private BigDecimal cumulativeAmountPast;
    private BigDecimal taxCumulativeAmountPast;

    /**
     * Lease days held as BigDecimal, unlike lesseeTerm, which is an Integer, so a fractional count
     * such as 1.5 fits here but not there.
     */
    private BigDecimal leaseDaysSumTime;

    /**
     * Past counterparts of the six sums above, matched one to one by name; each is set on its own.
     */
    private BigDecimal sumRentMoneyPast;
    private BigDecimal sumRentMoneyTaxPast;
    private BigDecimal sumCompensationMoneyPast;
    private BigDecimal sumCompensationMoneyTaxPast;
    private BigDecimal sumFeeMoneyPast;
    private BigDecimal sumFeeMoneyTaxPast;
    /**
     * Integer flag with no default; null, 0 and any other value are stored as given, and no method
     * here reads it.
     */
    private Integer oldFlag;

    public Integer getOldFlag() {
        return oldFlag;
    }

    public void setOldFlag(Integer oldFlag) {
        this.oldFlag = oldFlag;
    }

    public BigDecimal getSumRentMoneyPast() {
        return sumRentMoneyPast;
    }

    public void setSumRentMoneyPast(BigDecimal sumRentMoneyPast) {
        this.sumRentMoneyPast = sumRentMoneyPast;
    }

    public BigDecimal getSumRentMoneyTaxPast() {
        return sumRentMoneyTaxPast;
    }

    public void setSumRentMoneyTaxPast(BigDecimal sumRentMoneyTaxPast) {
        this.sumRentMoneyTaxPast = sumRentMoneyTaxPast;
    }

    public BigDecimal getSumCompensationMoneyPast() {
        return sumCompensationMoneyPast;
    }

    public void setSumCompensationMoneyPast(BigDecimal sumCompensationMoneyPast) {
        this.sumCompensationMoneyPast = sumCompensationMoneyPast;
    }

    public BigDecimal getSumCompensationMoneyTaxPast() {
        return sumCompensationMoneyTaxPast;
    }

    public void setSumCompensationMoneyTaxPast(BigDecimal sumCompensationMoneyTaxPast) {
        this.sumCompensationMoneyTaxPast = sumCompensationMoneyTaxPast;
    }

    public BigDecimal getSumFeeMoneyPast() {
        return sumFeeMoneyPast;
    }

    public void setSumFeeMoneyPast(BigDecimal sumFeeMoneyPast) {
        this.sumFeeMoneyPast = sumFeeMoneyPast;
    }

    public BigDecimal getSumFeeMoneyTaxPast() {
        return sumFeeMoneyTaxPast;
    }

    public void setSumFeeMoneyTaxPast(BigDecimal sumFeeMoneyTaxPast) {
        this.sumFeeMoneyTaxPast = sumFeeMoneyTaxPast;
    }

    public BigDecimal getCumulativeAmountPast() {
        return cumulativeAmountPast;
    }

    public void setCumulativeAmountPast(BigDecimal cumulativeAmountPast) {
        this.cumulativeAmountPast = cumulativeAmountPast;
    }

    public BigDecimal getTaxCumulativeAmountPast() {
        return taxCumulativeAmountPast;
    }

    public void setTaxCumulativeAmountPast(BigDecimal taxCumulativeAmountPast) {
        this.taxCumulativeAmountPast = taxCumulativeAmountPast;
    }

    /**
     * Starts as an empty ArrayList, so getChildren on a new row never returns null, but
     * setChildren can replace it with null. The getter returns the live list, so adding to it
     * changes this row's nesting directly, and the setter keeps the caller's list itself rather
     * than a copy.
     */
    private List<RevolvingleasedetailVO> children = new ArrayList<>();

    public List<RevolvingleasedetailVO> getChildren() {
        return children;
    }

    public void setChildren(List<RevolvingleasedetailVO> children) {
        this.children = children;
    }

    /**
     * Three independent Strings, null until set; no format or relation between them is checked.
     */
    private String innercode;
    private String tid;
    private String tpid;

    public String getInnercode() {
        return innercode;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTpid() {
        return tpid;
    }

    public void setTpid(String tpid) {
        this.tpid = tpid;
    }

    public BigDecimal getSumRentMoney() {
        return sumRentMoney;
    }

    public void setSumRentMoney(BigDecimal sumRentMoney) {
        this.sumRentMoney = sumRentMoney;
    }

    public BigDecimal getSumRentMoneyTax() {
        return sumRentMoneyTax;
    }

    public void setSumRentMoneyTax(BigDecimal sumRentMoneyTax) {
        this.sumRentMoneyTax = sumRentMoneyTax;
    }

    public BigDecimal getSumCompensationMoney() {
        return sumCompensationMoney;
    }

    public void setSumCompensationMoney(BigDecimal sumCompensationMoney) {
        this.sumCompensationMoney = sumCompensationMoney;
    }

    public BigDecimal getSumCompensationMoneyTax() {
        return sumCompensationMoneyTax;
    }

    public void setSumCompensationMoneyTax(BigDecimal sumCompensationMoneyTax) {
        this.sumCompensationMoneyTax = sumCompensationMoneyTax;
    }

    public BigDecimal getSumFeeMoney() {
        return sumFeeMoney;
    }

    public void setSumFeeMoney(BigDecimal sumFeeMoney) {
        this.sumFeeMoney = sumFeeMoney;
    }

    public BigDecimal getSumFeeMoneyTax() {
        return sumFeeMoneyTax;
    }

    public void setSumFeeMoneyTax(BigDecimal sumFeeMoneyTax) {
        this.sumFeeMoneyTax = sumFeeMoneyTax;
    }

    public BigDecimal getLeaseDaysSumTime() {
        return leaseDaysSumTime;
    }

    public void setLeaseDaysSumTime(BigDecimal leaseDaysSumTime) {
        this.leaseDaysSumTime = leaseDaysSumTime;
    }

    private String encode;

    public String getEncode() {
        return encode;
    }

    public void setEncode(String encode) {
        this.encode = encode;
    }

    private String section;

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }


    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getSubitemDesc() {
        return subitemDesc;
    }

    public void setSubitemDesc(String subitemDesc) {
        this.subitemDesc = subitemDesc;
    }

    /**
     * Like children, this starts as an empty list, and the getter returns the live list. The
     * setter stores the given list itself, so later changes the caller makes to that list show
     * through here.
     */
    private List<RevolvingleasedetailEntity> revolvingleasedetailEntities = new ArrayList<>();

    public List<RevolvingleasedetailEntity> getRevolvingleasedetailEntities() {
        return revolvingleasedetailEntities;
    }

    public void setRevolvingleasedetailEntities(List<RevolvingleasedetailEntity> revolvingleasedetailEntities) {
        this.revolvingleasedetailEntities = revolvingleasedetailEntities;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getMaterialCode() {
        return materialCode;
    }


    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getLesseeMaterialsName() {
        return lesseeMaterialsName;
    }

    public void setLesseeMaterialsName(String lesseeMaterialsName) {
        this.lesseeMaterialsName = lesseeMaterialsName;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getMeasurementUnit() {
        return measurementUnit;
    }

    public void setMeasurementUnit(String measurementUnit) {
        this.measurementUnit = measurementUnit;
    }

    public BigDecimal getLesseeQuantity() {
        return lesseeQuantity;
    }

    public void setLesseeQuantity(BigDecimal lesseeQuantity) {
        this.lesseeQuantity = lesseeQuantity;
    }

    /**
     * Returns the stored Date object itself, and Date is mutable, so a caller who changes it
     * changes this row. On output, the field's JsonFormat writes a yyyy-MM-dd string in GMT+8: an
     * instant at 20:00 UTC comes out as the next calendar day, because 20 + 8 = 28 hours rolls
     * past midnight. A yyyy-MM-dd string read back becomes midnight GMT+8.
     */
    public Date getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(Date settleTime) {
        this.settleTime = settleTime;
    }

    /**
     * endTime follows the same JsonFormat rules as settleTime; nothing here checks that it falls
     * on or after settleTime.
     */
    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /**
     * The day count is not computed from settleTime and endTime, so it stays whatever was set even
     * if the dates change.
     */
    public Integer getLesseeTerm() {
        return lesseeTerm;
    }

    public void setLesseeTerm(Integer lesseeTerm) {
        this.lesseeTerm = lesseeTerm;
    }

    public BigDecimal getLesseeUnitprice() {
        return lesseeUnitprice;
    }

    public void setLesseeUnitprice(BigDecimal lesseeUnitprice) {
        this.lesseeUnitprice = lesseeUnitprice;
    }

    public BigDecimal getTaxLesseeUnitprice() {
        return taxLesseeUnitprice;
    }

    public void setTaxLesseeUnitprice(BigDecimal taxLesseeUnitprice) {
        this.taxLesseeUnitprice = taxLesseeUnitprice;
    }

    public BigDecimal getLesseeTotalprice() {
        return lesseeTotalprice;
    }

    /**
     * Stores the value with its own scale. BigDecimal.equals treats 30.0 and 30.00 as different,
     * so amounts read back from this bean should be compared with compareTo.
     */
    public void setLesseeTotalprice(BigDecimal lesseeTotalprice) {
        this.lesseeTotalprice = lesseeTotalprice;
    }

    public BigDecimal getTaxLesseeTotalprice() {
        return taxLesseeTotalprice;
    }

    public void setTaxLesseeTotalprice(BigDecimal taxLesseeTotalprice) {
        this.taxLesseeTotalprice = taxLesseeTotalprice;
    }

    public BigDecimal getLossDamage() {
        return lossDamage;
    }

    public void setLossDamage(BigDecimal lossDamage) {
        this.lossDamage = lossDamage;
    }

    public BigDecimal getCompensateUnitprice() {
        return compensateUnitprice;
    }

    public void setCompensateUnitprice(BigDecimal compensateUnitprice) {
        this.compensateUnitprice = compensateUnitprice;
    }

    public BigDecimal getTaxCompensateUnitprice() {
        return taxCompensateUnitprice;
    }

    public void setTaxCompensateUnitprice(BigDecimal taxCompensateUnitprice) {
        this.taxCompensateUnitprice = taxCompensateUnitprice;
    }

    public BigDecimal getCompensateAccount() {
        return compensateAccount;
    }

    public void setCompensateAccount(BigDecimal compensateAccount) {
        this.compensateAccount = compensateAccount;
    }

    public BigDecimal getTaxCompensateAccount() {
        return taxCompensateAccount;
    }

    public void setTaxCompensateAccount(BigDecimal taxCompensateAccount) {
        this.taxCompensateAccount = taxCompensateAccount;
    }

    public BigDecimal getOtherExpenses() {
        return otherExpenses;
    }

    public void setOtherExpenses(BigDecimal otherExpenses) {
        this.otherExpenses = otherExpenses;
    }

    public BigDecimal getTaxOtherExpenses() {
        return taxOtherExpenses;
    }

    public void setTaxOtherExpenses(BigDecimal taxOtherExpenses) {
        this.taxOtherExpenses = taxOtherExpenses;
    }

    public BigDecimal getMonthlyExpenses() {
        return monthlyExpenses;
    }

    public void setMonthlyExpenses(BigDecimal monthlyExpenses) {
        this.monthlyExpenses = monthlyExpenses;
    }

    public BigDecimal getTaxMonthlyExpenses() {
        return taxMonthlyExpenses;
    }

    public void setTaxMonthlyExpenses(BigDecimal taxMonthlyExpenses) {
        this.taxMonthlyExpenses = taxMonthlyExpenses;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Stored as given, not summed here from the row's other amounts or from its children.
     */
    public BigDecimal getCumulativeAmount() {
        return cumulativeAmount;
    }

    public void setCumulativeAmount(BigDecimal cumulativeAmount) {
        this.cumulativeAmount = cumulativeAmount;
    }

    public BigDecimal getTaxCumulativeAmount() {
        return taxCumulativeAmount;
    }

    public void setTaxCumulativeAmount(BigDecimal taxCumulativeAmount) {
        this.taxCumulativeAmount = taxCumulativeAmount;
    }

    public String getSettleTimeShow() {
        return settleTimeShow;
    }

    public void setSettleTimeShow(String settleTimeShow) {
        this.settleTimeShow = settleTimeShow;
    }

    public String getEndTimeShow() {
        return endTimeShow;
    }

    public void setEndTimeShow(String endTimeShow) {
        this.endTimeShow = endTimeShow;
    }

    public Long getMaterialCategoryId() {
        return materialCategoryId;
    }

    public void setMaterialCategoryId(Long materialCategoryId) {
        this.materialCategoryId = materialCategoryId;
    }

    public String getMaterialCategoryName() {
        return materialCategoryName;
    }

    public void setMaterialCategoryName(String materialCategoryName) {
        this.materialCategoryName = materialCategoryName;
    }

    /**
     * Unlike settleTime and endTime, saveTime's JsonFormat keeps the time of day (yyyy-MM-dd
     * HH:mm:ss in GMT+8), so 23:30 UTC is written as 07:30 on the next day.
     */
    public Date getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(Date saveTime) {
        this.saveTime = saveTime;
    }

    public BigDecimal getPaymentProportion() {
        return paymentProportion;
    }

    public void setPaymentProportion(BigDecimal paymentProportion) {
        this.paymentProportion = paymentProportion;
    }

    public String getMaterialCategoryCode() {
        return materialCategoryCode;
    }

    public void setMaterialCategoryCode(String materialCategoryCode) {
        this.materialCategoryCode = materialCategoryCode;
    }

    public String getRefType() {
        return refType;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    /**
     * Kept independently of lossDamage, compensateAccount and the other compensation fields; no
     * sum ties them together in this class.
     */
    public BigDecimal getCompensationMaintenanceAmount() {
        return compensationMaintenanceAmount;
    }

    public void setCompensationMaintenanceAmount(BigDecimal compensationMaintenanceAmount) {
        this.compensationMaintenanceAmount = compensationMaintenanceAmount;
    }

    public BigDecimal getTaxCompensationMaintenanceAmount() {
        return taxCompensationMaintenanceAmount;
    }

    public void setTaxCompensationMaintenanceAmount(BigDecimal taxCompensationMaintenanceAmount) {
        this.taxCompensationMaintenanceAmount = taxCompensationMaintenanceAmount;
    }
}

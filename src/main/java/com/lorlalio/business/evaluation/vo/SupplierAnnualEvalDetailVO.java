package com.lorlalio.business.evaluation.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Annual evaluation row for one supplier: identity and classification fields, yearly amount and
 * score totals, and twelve earlier monthly total scores. Every field is a boxed type or a
 * reference, so any of them can be null. Null-check before doing arithmetic on the BigDecimal
 * values or unboxing the Integer codes.
 */
public class SupplierAnnualEvalDetailVO  extends BaseVO implements Serializable {

    /**
     * Kept at 1, so adding or removing fields does not change the serialized class identity. Old
     * serialized instances still load, and any new fields come back null. Change it only to make
     * old streams fail to load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 说明
     */
    private String detailMemo;

    /**
     * 是否在其他单位主体工程无不良评价
     */
    private Integer mainEvaluation;

    /**
     * 年度评级
     */
    private Integer annualRating;

    /**
     * 异常处理记录
     */
    private String abnormalHandlingRecord;

    /**
     * 纳税人资质
     */
    private String taxpayerQualification;

    /**
     * 税率档
     */
    private String taxBracket;

    /**
     * 年度金额汇总-每种类型合计
     */
    private BigDecimal annualTotalTypeMny;

    /**
     * 年度金额汇总-合计
     */
    private BigDecimal annualTotalMny;

    /**
     * 上一年度总得分
     */
    private BigDecimal lastYearTotalScore;

    /**
     * 年度总得分
     */
    private BigDecimal annualTotalScore;

    /**
     * 前期月度总得分-12月
     */
    private BigDecimal monthTwelve;
    /**
     * 前期月度总得分-11月
     */
    private BigDecimal monthEleven;

    /**
     * 前期月度总得分-10月
     */
    private BigDecimal monthTen;

    /**
     * 前期月度总得分-9月
     */
    private BigDecimal monthNine;
    /**
     * 前期月度总得分-8月
     */
    private BigDecimal monthEight;
    /**
     * 前期月度总得分-7月
     */
    private BigDecimal monthSeven;
    /**
     * 前期月度总得分-6月
     */
    private BigDecimal monthSix;
    /**
     * 前期月度总得分-5月
     */
    private BigDecimal monthFive;
    /**
     * 前期月度总得分-4月
     */
    private BigDecimal monthFour;
    /**
     * 前期月度总得分-3月
     */
    private BigDecimal monthThree;
    /**
     * 前期月度总得分-2月
     */
    private BigDecimal monthTwo;
    /**
     * 前期月度总得分-1月
     */
    private BigDecimal monthOne;
    /**
     * 合同主体
     */
    private String contractContent;

    /**
     * 供应内容
     */
    private String supplyContent;

    /**
     * 服务类别
     */
    private String serviceCategory;

    /**
     * 业务分类――业务编码
     */
    private Integer businessType;

    /**
     * 统一社会信用代码
     */
    private String socialCreditCode;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 供应商id
     */
    private Long supplierId;
    /**
     * 主表id
     */
    private Long pid;
    /**
     * 关联月度年度annual
     */
    private Long sourceBillId;

    /**
     * Number of table rows this supplier's cells span in the listing. The headquarters summary
     * VO's comment calls its field of the same name the supplier-name merge row count. This is
     * display layout, not evaluation data, and it stays null unless a caller sets it.
     */
    private Integer supplierRowSpan;

    /**
     * 获取
     * @return detailMemo
     */
    public String getDetailMemo() {
        return detailMemo;
    }

    /**
     * 设置
     * @param detailMemo
     */
    public void setDetailMemo(String detailMemo) {
        this.detailMemo = detailMemo;
    }

    /**
     * 获取
     * @return mainEvaluation
     */
    public Integer getMainEvaluation() {
        // Returned as an Integer code, not a Boolean, even though the field comment describes a
        // yes/no condition. Null is possible and is neither answer.
        return mainEvaluation;
    }

    /**
     * 设置
     * @param mainEvaluation
     */
    public void setMainEvaluation(Integer mainEvaluation) {
        this.mainEvaluation = mainEvaluation;
    }

    /**
     * 获取
     * @return annualRating
     */
    public Integer getAnnualRating() {
        // The annual rating is also an integer code. No range is enforced, and the setter accepts
        // any value, including null.
        return annualRating;
    }

    /**
     * 设置
     * @param annualRating
     */
    public void setAnnualRating(Integer annualRating) {
        this.annualRating = annualRating;
    }

    /**
     * 获取
     * @return abnormalHandlingRecord
     */
    public String getAbnormalHandlingRecord() {
        return abnormalHandlingRecord;
    }

    /**
     * 设置
     * @param abnormalHandlingRecord
     */
    public void setAbnormalHandlingRecord(String abnormalHandlingRecord) {
        this.abnormalHandlingRecord = abnormalHandlingRecord;
    }

    /**
     * 获取
     * @return taxpayerQualification
     */
    public String getTaxpayerQualification() {
        return taxpayerQualification;
    }

    /**
     * 设置
     * @param taxpayerQualification
     */
    public void setTaxpayerQualification(String taxpayerQualification) {
        this.taxpayerQualification = taxpayerQualification;
    }

    /**
     * 获取
     * @return taxBracket
     */
    public String getTaxBracket() {
        return taxBracket;
    }

    /**
     * 设置
     * @param taxBracket
     */
    public void setTaxBracket(String taxBracket) {
        this.taxBracket = taxBracket;
    }

    /**
     * 获取
     * @return annualTotalTypeMny
     */
    public BigDecimal getAnnualTotalTypeMny() {
        // This is the per-type annual amount, and the overall total is held separately in
        // annualTotalMny. Neither is derived from the other in this class, so whoever sets one
        // must keep the other consistent.
        return annualTotalTypeMny;
    }

    /**
     * 设置
     * @param annualTotalTypeMny
     */
    public void setAnnualTotalTypeMny(BigDecimal annualTotalTypeMny) {
        this.annualTotalTypeMny = annualTotalTypeMny;
    }

    /**
     * 获取
     * @return annualTotalMny
     */
    public BigDecimal getAnnualTotalMny() {
        return annualTotalMny;
    }

    /**
     * 设置
     * @param annualTotalMny
     */
    public void setAnnualTotalMny(BigDecimal annualTotalMny) {
        this.annualTotalMny = annualTotalMny;
    }

    /**
     * 获取
     * @return lastYearTotalScore
     */
    public BigDecimal getLastYearTotalScore() {
        return lastYearTotalScore;
    }

    /**
     * 设置
     * @param lastYearTotalScore
     */
    public void setLastYearTotalScore(BigDecimal lastYearTotalScore) {
        this.lastYearTotalScore = lastYearTotalScore;
    }

    /**
     * 获取
     * @return annualTotalScore
     */
    public BigDecimal getAnnualTotalScore() {
        // Neither annualTotalScore nor lastYearTotalScore is computed here from the monthly
        // fields. Both are stored exactly as set.
        return annualTotalScore;
    }

    /**
     * 设置
     * @param annualTotalScore
     */
    public void setAnnualTotalScore(BigDecimal annualTotalScore) {
        this.annualTotalScore = annualTotalScore;
    }

    /**
     * 获取
     * @return monthTwelve
     */
    public BigDecimal getMonthTwelve() {
        // The monthly score fields are declared from December down to January, and each accessor
        // pair is independent. Fill them by month name, not by position.
        return monthTwelve;
    }

    /**
     * 设置
     * @param monthTwelve
     */
    public void setMonthTwelve(BigDecimal monthTwelve) {
        this.monthTwelve = monthTwelve;
    }

    /**
     * 获取
     * @return monthEleven
     */
    public BigDecimal getMonthEleven() {
        return monthEleven;
    }

    /**
     * 设置
     * @param monthEleven
     */
    public void setMonthEleven(BigDecimal monthEleven) {
        this.monthEleven = monthEleven;
    }

    /**
     * 获取
     * @return monthTen
     */
    public BigDecimal getMonthTen() {
        return monthTen;
    }

    /**
     * 设置
     * @param monthTen
     */
    public void setMonthTen(BigDecimal monthTen) {
        this.monthTen = monthTen;
    }

    /**
     * 获取
     * @return monthNine
     */
    public BigDecimal getMonthNine() {
        return monthNine;
    }

    /**
     * 设置
     * @param monthNine
     */
    public void setMonthNine(BigDecimal monthNine) {
        this.monthNine = monthNine;
    }

    /**
     * 获取
     * @return monthEight
     */
    public BigDecimal getMonthEight() {
        return monthEight;
    }

    /**
     * 设置
     * @param monthEight
     */
    public void setMonthEight(BigDecimal monthEight) {
        this.monthEight = monthEight;
    }

    /**
     * 获取
     * @return monthSeven
     */
    public BigDecimal getMonthSeven() {
        return monthSeven;
    }

    /**
     * 设置
     * @param monthSeven
     */
    public void setMonthSeven(BigDecimal monthSeven) {
        this.monthSeven = monthSeven;
    }

    /**
     * 获取
     * @return monthSix
     */
    public BigDecimal getMonthSix() {
        return monthSix;
    }

    /**
     * 设置
     * @param monthSix
     */
    public void setMonthSix(BigDecimal monthSix) {
        this.monthSix = monthSix;
    }

    /**
     * 获取
     * @return monthFive
     */
    public BigDecimal getMonthFive() {
        return monthFive;
    }

    /**
     * 设置
     * @param monthFive
     */
    public void setMonthFive(BigDecimal monthFive) {
        this.monthFive = monthFive;
    }

    /**
     * 获取
     * @return monthFour
     */
    public BigDecimal getMonthFour() {
        return monthFour;
    }

    /**
     * 设置
     * @param monthFour
     */
    public void setMonthFour(BigDecimal monthFour) {
        this.monthFour = monthFour;
    }

    /**
     * 获取
     * @return monthThree
     */
    public BigDecimal getMonthThree() {
        return monthThree;
    }

    /**
     * 设置
     * @param monthThree
     */
    public void setMonthThree(BigDecimal monthThree) {
        this.monthThree = monthThree;
    }

    /**
     * 获取
     * @return monthTwo
     */
    public BigDecimal getMonthTwo() {
        return monthTwo;
    }

    /**
     * 设置
     * @param monthTwo
     */
    public void setMonthTwo(BigDecimal monthTwo) {
        this.monthTwo = monthTwo;
    }

    /**
     * 获取
     * @return monthOne
     */
    public BigDecimal getMonthOne() {
        return monthOne;
    }

    /**
     * 设置
     * @param monthOne
     */
    public void setMonthOne(BigDecimal monthOne) {
        this.monthOne = monthOne;
    }

    /**
     * 获取
     * @return contractContent
     */
    public String getContractContent() {
        return contractContent;
    }

    /**
     * 设置
     * @param contractContent
     */
    public void setContractContent(String contractContent) {
        this.contractContent = contractContent;
    }

    /**
     * 获取
     * @return supplyContent
     */
    public String getSupplyContent() {
        return supplyContent;
    }

    /**
     * 设置
     * @param supplyContent
     */
    public void setSupplyContent(String supplyContent) {
        this.supplyContent = supplyContent;
    }

    /**
     * 获取
     * @return serviceCategory
     */
    public String getServiceCategory() {
        // serviceCategory is a String here and in the headquarters summary VO, but an Integer in
        // the two monthly detail VOs. Copying it between those classes by property name needs an
        // explicit conversion.
        return serviceCategory;
    }

    /**
     * 设置
     * @param serviceCategory
     */
    public void setServiceCategory(String serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    /**
     * 获取
     * @return businessType
     */
    public Integer getBusinessType() {
        // businessType is an Integer code in all four evaluation VOs, so it copies between them
        // without conversion.
        return businessType;
    }

    /**
     * 设置
     * @param businessType
     */
    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    /**
     * 获取
     * @return socialCreditCode
     */
    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    /**
     * 设置
     * @param socialCreditCode
     */
    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    /**
     * 获取
     * @return supplierName
     */
    public String getSupplierName() {
        return supplierName;
    }

    /**
     * 设置
     * @param supplierName
     */
    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * 获取
     * @return supplierId
     */
    public Long getSupplierId() {
        return supplierId;
    }

    /**
     * 设置
     * @param supplierId
     */
    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * 获取
     * @return pid
     */
    public Long getPid() {
        return pid;
    }

    /**
     * 设置
     * @param pid
     */
    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * 获取
     * @return sourceBillId
     */
    public Long getSourceBillId() {
        // Id of the bill this row relates to, per its field comment linking monthly and annual
        // records. It is stored as given, and nothing here checks that the bill exists.
        return sourceBillId;
    }

    /**
     * 设置
     * @param sourceBillId
     */
    public void setSourceBillId(Long sourceBillId) {
        this.sourceBillId = sourceBillId;
    }

    /**
     * 获取
     * @return supplierRowSpan
     */
    public Integer getSupplierRowSpan() {
        return supplierRowSpan;
    }

    /**
     * 设置
     * @param supplierRowSpan
     */
    public void setSupplierRowSpan(Integer supplierRowSpan) {
        this.supplierRowSpan = supplierRowSpan;
    }
}

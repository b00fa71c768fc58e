/*
 * Carries one row of a supplier's monthly evaluation: the supplier, the contract and
 * assessment-template item the row scores, and the deduction figures for that item, with further
 * rows of type SupplierMonthlyEvalSunDetailVO held in otherChildren. Every member is a plain field
 * with a getter and setter that store or return it unchanged; nothing is computed, checked or
 * copied. Any relation between fields, such as a deduction staying under deductUpperLimit or
 * totalDeductScore matching its parts, must be kept by the code that fills the object.
 */
package com.lorlalio.business.evaluation.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable, so when an instance is serialized the otherChildren list goes with it;
 * the list's element type is also declared Serializable.
 */
public class SupplierMonthlyEvalDetailVO extends BaseVO implements Serializable {

    /**
     * Kept at 1L; Java serialization compares this value on read, so changing it makes previously
     * serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 供应商主键
     */
    private Long pid;

    /**
     * 供应商id
     */
    private Long supplierId;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 供应商名称合并列
     */
    private Integer supplierNameRowSpan;

    /**
     * 统一社会信用代码
     */
    private String socialCreditCode;

    /**
     * 业务分类
     */
    private Integer businessType;

    /**
     * 服务类别
     */
    private Integer serviceCategory;

    /**
     * 合同id
     */
    private Long contractId;

    /**
     * 合同编码
     */
    private String contractCode;

    /**
     * 合同名称
     */
    private String contractName;

    /**
     * 合同名称合并列
     */
    private Integer contractNameRowSpan;

    /**
     * 合同主体
     */
    private String contractContent;

    /**
     * 扣分模板id
     */
    private Long assessTemplateId;

    /**
     * 扣分模板详情ID
     */
    private Long assessTemplateDetailId;

    /**
     * 扣分模板详情父ID
     */
    private Long assessTemplateDetailParentId;

    /**
     * 考评模板详情父级分类名称
     */
    private String assessTemplateDetailParentName;

    /**
     * 表现情况
     */
    private Integer evalStatus;

    /**
     * 扣分内容
     */
    private String content;

    /**
     * 评价标准
     */
    private String evaluateStandard;

    /**
     * 最大扣分
     */
    private BigDecimal deductUpperLimit;

    /**
     * 扣分分值
     */
    private BigDecimal deductScore;

    /**
     * 总扣分
     */
    private BigDecimal totalDeductScore;

    /**
     * 扣分说明
     */
    private String deductReason;

    /**
     * 存储其他的叶子节点
     */
    private List<SupplierMonthlyEvalSunDetailVO> otherChildren = new ArrayList<>();

    public List<SupplierMonthlyEvalSunDetailVO> getOtherChildren() {
        // Returns the live list, not a copy, so adding or removing through the result changes this
        // object; a new instance returns an empty ArrayList rather than null.
        return otherChildren;
    }

    public void setOtherChildren(List<SupplierMonthlyEvalSunDetailVO> otherChildren) {
        // Keeps the caller's list reference as given: later changes to that list show here, and
        // passing null makes getOtherChildren return null.
        this.otherChildren = otherChildren;
    }

    /**
     * 获取
     * @return pid
     */
    public Long getPid() {
        // pid and supplierId are separate Long fields, each null until set; neither is derived
        // from the other.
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
     * @return supplierNameRowSpan
     */
    public Integer getSupplierNameRowSpan() {
        // Boxed Integer left null until set, so unboxing it to int before a value is assigned
        // throws NullPointerException.
        return supplierNameRowSpan;
    }

    /**
     * 设置
     * @param supplierNameRowSpan
     */
    public void setSupplierNameRowSpan(Integer supplierNameRowSpan) {
        this.supplierNameRowSpan = supplierNameRowSpan;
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
     * @return businessType
     */
    public Integer getBusinessType() {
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
     * @return serviceCategory
     */
    public Integer getServiceCategory() {
        // Integer here and in SupplierMonthlyEvalSunDetailVO, but String in
        // SupplierAnnualEvalDetailVO and SupplierMonthlyEvalSummaryHqDetailVO, so moving this
        // value between those classes needs an explicit conversion.
        return serviceCategory;
    }

    /**
     * 设置
     * @param serviceCategory
     */
    public void setServiceCategory(Integer serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    /**
     * 获取
     * @return contractId
     */
    public Long getContractId() {
        return contractId;
    }

    /**
     * 设置
     * @param contractId
     */
    public void setContractId(Long contractId) {
        // Only the id is stored; contractCode and contractName are set separately, and nothing
        // here keeps the three consistent.
        this.contractId = contractId;
    }

    /**
     * 获取
     * @return contractCode
     */
    public String getContractCode() {
        return contractCode;
    }

    /**
     * 设置
     * @param contractCode
     */
    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    /**
     * 获取
     * @return contractName
     */
    public String getContractName() {
        return contractName;
    }

    /**
     * 设置
     * @param contractName
     */
    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    /**
     * 获取
     * @return contractNameRowSpan
     */
    public Integer getContractNameRowSpan() {
        return contractNameRowSpan;
    }

    /**
     * 设置
     * @param contractNameRowSpan
     */
    public void setContractNameRowSpan(Integer contractNameRowSpan) {
        // SupplierMonthlyEvalSunDetailVO has a field of the same name; each object holds its own
        // value, so setting it here leaves the children's spans unchanged.
        this.contractNameRowSpan = contractNameRowSpan;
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
     * @return assessTemplateId
     */
    public Long getAssessTemplateId() {
        return assessTemplateId;
    }

    /**
     * 设置
     * @param assessTemplateId
     */
    public void setAssessTemplateId(Long assessTemplateId) {
        this.assessTemplateId = assessTemplateId;
    }

    /**
     * 获取
     * @return assessTemplateDetailId
     */
    public Long getAssessTemplateDetailId() {
        return assessTemplateDetailId;
    }

    /**
     * 设置
     * @param assessTemplateDetailId
     */
    public void setAssessTemplateDetailId(Long assessTemplateDetailId) {
        this.assessTemplateDetailId = assessTemplateDetailId;
    }

    /**
     * 获取
     * @return assessTemplateDetailParentId
     */
    public Long getAssessTemplateDetailParentId() {
        return assessTemplateDetailParentId;
    }

    /**
     * 设置
     * @param assessTemplateDetailParentId
     */
    public void setAssessTemplateDetailParentId(Long assessTemplateDetailParentId) {
        // Set independently of assessTemplateDetailParentName; the name is not looked up from this
        // id, so the two must be set together.
        this.assessTemplateDetailParentId = assessTemplateDetailParentId;
    }

    /**
     * 获取
     * @return assessTemplateDetailParentName
     */
    public String getAssessTemplateDetailParentName() {
        return assessTemplateDetailParentName;
    }

    /**
     * 设置
     * @param assessTemplateDetailParentName
     */
    public void setAssessTemplateDetailParentName(String assessTemplateDetailParentName) {
        this.assessTemplateDetailParentName = assessTemplateDetailParentName;
    }

    /**
     * 获取
     * @return evalStatus
     */
    public Integer getEvalStatus() {
        return evalStatus;
    }

    /**
     * 设置
     * @param evalStatus
     */
    public void setEvalStatus(Integer evalStatus) {
        // Accepts any Integer, including null; this class gives its codes no meaning.
        this.evalStatus = evalStatus;
    }

    /**
     * 获取
     * @return content
     */
    public String getContent() {
        return content;
    }

    /**
     * 设置
     * @param content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 获取
     * @return evaluateStandard
     */
    public String getEvaluateStandard() {
        return evaluateStandard;
    }

    /**
     * 设置
     * @param evaluateStandard
     */
    public void setEvaluateStandard(String evaluateStandard) {
        this.evaluateStandard = evaluateStandard;
    }

    /**
     * 获取
     * @return deductUpperLimit
     */
    public BigDecimal getDeductUpperLimit() {
        // Compare these BigDecimal amounts with compareTo, not equals: equals treats 3.0 and 3.00
        // as different because their scales differ, while compareTo returns 0.
        return deductUpperLimit;
    }

    /**
     * 设置
     * @param deductUpperLimit
     */
    public void setDeductUpperLimit(BigDecimal deductUpperLimit) {
        this.deductUpperLimit = deductUpperLimit;
    }

    /**
     * 获取
     * @return deductScore
     */
    public BigDecimal getDeductScore() {
        return deductScore;
    }

    /**
     * 设置
     * @param deductScore
     */
    public void setDeductScore(BigDecimal deductScore) {
        // Stored as given with no bound check, so a deductScore of 5 next to a deductUpperLimit of
        // 3 is kept unchanged.
        this.deductScore = deductScore;
    }

    /**
     * 获取
     * @return totalDeductScore
     */
    public BigDecimal getTotalDeductScore() {
        return totalDeductScore;
    }

    /**
     * 设置
     * @param totalDeductScore
     */
    public void setTotalDeductScore(BigDecimal totalDeductScore) {
        // A stored value, not a sum: setting deductScore or adding rows to otherChildren does not
        // update it.
        this.totalDeductScore = totalDeductScore;
    }

    /**
     * 获取
     * @return deductReason
     */
    public String getDeductReason() {
        return deductReason;
    }

    /**
     * 设置
     * @param deductReason
     */
    public void setDeductReason(String deductReason) {
        // Free text kept as given; null and empty strings are both accepted.
        this.deductReason = deductReason;
    }
}

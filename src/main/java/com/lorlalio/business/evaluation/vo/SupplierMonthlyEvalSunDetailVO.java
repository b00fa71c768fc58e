/*
 * Carries one leaf row of the kind a SupplierMonthlyEvalDetailVO keeps in its otherChildren list.
 * It repeats that parent's supplier, contract, template-item and deduction fields with the same
 * types, keeps a contract name span, and adds a span for the parent classification name, but has
 * no supplier name span and no list of its own, so rows nest only one level below the parent. Each
 * member is a field with an accessor that stores or returns it unchanged, so nothing is derived or
 * checked here.
 */
package com.lorlalio.business.evaluation.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable so it can be written out as an element of a parent's otherChildren list when the
 * parent is serialized.
 */
public class SupplierMonthlyEvalSunDetailVO extends BaseVO implements Serializable {

    /**
     * Changing this 1L breaks reading previously serialized instances, which Java rejects with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 子节点扣分父级分类名称合并行
     */
    private Integer assessTemplateDetailParentNameRowSpan;

    /**
     * 合同名称合并行
     */
    private Integer contractNameRowSpan;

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
     * 统一社会信用代码
     */
    private String socialCreditCode;
    /**
     * 业务分类-业务编码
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
     * 合同主体
     */
    private String contractContent;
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

    public Integer getAssessTemplateDetailParentNameRowSpan() {
        // Boxed and null until set; code that unboxes it to int before assignment throws
        // NullPointerException.
        return assessTemplateDetailParentNameRowSpan;
    }

    public void setAssessTemplateDetailParentNameRowSpan(Integer assessTemplateDetailParentNameRowSpan) {
        // Any Integer is stored, including null, zero or negative values; no range is kept here.
        this.assessTemplateDetailParentNameRowSpan = assessTemplateDetailParentNameRowSpan;
    }

    public Integer getContractNameRowSpan() {
        return contractNameRowSpan;
    }

    public void setContractNameRowSpan(Integer contractNameRowSpan) {
        // Separate from the parent row's contractNameRowSpan; setting one never changes the other.
        this.contractNameRowSpan = contractNameRowSpan;
    }

    public Long getAssessTemplateId() {
        return assessTemplateId;
    }

    public void setAssessTemplateId(Long assessTemplateId) {
        // Stored without checking that it matches the parent row's assessTemplateId.
        this.assessTemplateId = assessTemplateId;
    }

    public Long getAssessTemplateDetailId() {
        return assessTemplateDetailId;
    }

    public void setAssessTemplateDetailId(Long assessTemplateDetailId) {
        this.assessTemplateDetailId = assessTemplateDetailId;
    }

    public Long getAssessTemplateDetailParentId() {
        return assessTemplateDetailParentId;
    }

    public void setAssessTemplateDetailParentId(Long assessTemplateDetailParentId) {
        // Set apart from assessTemplateDetailParentName; the name is not looked up from this id,
        // so both must be filled together.
        this.assessTemplateDetailParentId = assessTemplateDetailParentId;
    }

    public String getAssessTemplateDetailParentName() {
        return assessTemplateDetailParentName;
    }

    public void setAssessTemplateDetailParentName(String assessTemplateDetailParentName) {
        this.assessTemplateDetailParentName = assessTemplateDetailParentName;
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
     * @return supplierId
     */
    public Long getSupplierId() {
        // pid and supplierId are separate Long fields; neither is filled from the other.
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
        // Integer, as in SupplierMonthlyEvalDetailVO, so the value copies between parent and child
        // rows without conversion, unlike the String-typed field in SupplierAnnualEvalDetailVO and
        // SupplierMonthlyEvalSummaryHqDetailVO.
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
        // contractId, contractCode and contractName are independent fields; nothing keeps them
        // consistent.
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
        // Any Integer code, or null, is accepted; this class gives its values no meaning.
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
        // Compare with compareTo, since BigDecimal.equals sees 2.5 and 2.50 as different scales
        // and returns false.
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
        // Stored with no bound check: a deductScore of 4 beside a deductUpperLimit of 2 is kept as
        // given.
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
        // Not derived from deductScore; it keeps whatever was last set, including null.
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
        // Free text stored as given; null and empty strings both pass.
        this.deductReason = deductReason;
    }
}

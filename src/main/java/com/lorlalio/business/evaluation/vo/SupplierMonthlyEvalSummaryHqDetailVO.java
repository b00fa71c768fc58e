package com.lorlalio.business.evaluation.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * Headquarters monthly summary row: one supplier's score from one belonging unit, plus the final
 * score for the month. Several rows for the same supplier are tied together by supplierRowSpan.
 */
public class SupplierMonthlyEvalSummaryHqDetailVO extends BaseVO {

    /**
     * 传递到前端的主表id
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
     * 业务分类
     */
    private Integer businessType;

    /**
     * 服务类别
     */
    private String serviceCategory;

    /**
     * 供应内容
     */
    private String contractContent;

    /**
     * 所属单位id
     */
    private Long belongingUnitId;

    /**
     * 所属单位名称
     */
    private String belongingUnitName;

    /**
     * 所属单位月度得分
     */
    private BigDecimal belongingUnitScore;

    /**
     * 当月最终得分
     */
    private BigDecimal finalScore;

    /**
     * 供应商名称合并行
     */
    private Integer supplierRowSpan;

    /**
     * 说明
     */
    private String detailMemo;

    /**
     * 获取
     * @return pid
     */
    public Long getPid() {
        // Per its field comment, pid is the main-table id passed to the front end. The monthly
        // detail VOs describe their pid differently, as the supplier key, so do not copy it across
        // without checking which meaning applies.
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
    public String getServiceCategory() {
        // A String here, matching the annual VO but not the Integer used in the monthly detail
        // VOs.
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
     * @return belongingUnitId
     */
    public Long getBelongingUnitId() {
        return belongingUnitId;
    }

    /**
     * 设置
     * @param belongingUnitId
     */
    public void setBelongingUnitId(Long belongingUnitId) {
        this.belongingUnitId = belongingUnitId;
    }

    /**
     * 获取
     * @return belongingUnitName
     */
    public String getBelongingUnitName() {
        return belongingUnitName;
    }

    /**
     * 设置
     * @param belongingUnitName
     */
    public void setBelongingUnitName(String belongingUnitName) {
        this.belongingUnitName = belongingUnitName;
    }

    /**
     * 获取
     * @return belongingUnitScore
     */
    public BigDecimal getBelongingUnitScore() {
        // belongingUnitScore and finalScore are independent fields. finalScore is not computed
        // from unit scores in this class and stays null until a caller sets it.
        return belongingUnitScore;
    }

    /**
     * 设置
     * @param belongingUnitScore
     */
    public void setBelongingUnitScore(BigDecimal belongingUnitScore) {
        this.belongingUnitScore = belongingUnitScore;
    }

    /**
     * 获取
     * @return finalScore
     */
    public BigDecimal getFinalScore() {
        return finalScore;
    }

    /**
     * 设置
     * @param finalScore
     */
    public void setFinalScore(BigDecimal finalScore) {
        this.finalScore = finalScore;
    }

    /**
     * 获取
     * @return supplierRowSpan
     */
    public Integer getSupplierRowSpan() {
        // Merge count for the supplier-name cell. It is null unless set, and nothing here checks
        // it against the number of rows for that supplier.
        return supplierRowSpan;
    }

    /**
     * 设置
     * @param supplierRowSpan
     */
    public void setSupplierRowSpan(Integer supplierRowSpan) {
        this.supplierRowSpan = supplierRowSpan;
    }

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
}

package com.lorlalio.business.contractbase.pool.contractpool.vo;

import java.math.BigDecimal;

import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 合同池中的一份合同
 */
public class ContractPoolVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;

    private Date finishSettleDate;

    private BigDecimal totalSettleMny;

    private BigDecimal totalSettleTax;

    private BigDecimal totalSettleTaxMny;

    private String performanceStatus;

    private String sourceType;

    private String sourceTypeName;

    private BigDecimal totalChangeMny;

    private BigDecimal totalChangeTax;

    private BigDecimal totalChangeTaxMny;

    private BigDecimal taotalChangeScale;

    private Long projectId;

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Date getFinishSettleDate() {
        return finishSettleDate;
    }

    public void setFinishSettleDate(Date finishSettleDate) {
        this.finishSettleDate = finishSettleDate;
    }

    public BigDecimal getTotalSettleMny() {
        return totalSettleMny;
    }

    public void setTotalSettleMny(BigDecimal totalSettleMny) {
        this.totalSettleMny = totalSettleMny;
    }

    public BigDecimal getTotalSettleTax() {
        return totalSettleTax;
    }

    public void setTotalSettleTax(BigDecimal totalSettleTax) {
        this.totalSettleTax = totalSettleTax;
    }

    public BigDecimal getTotalSettleTaxMny() {
        return totalSettleTaxMny;
    }

    public void setTotalSettleTaxMny(BigDecimal totalSettleTaxMny) {
        this.totalSettleTaxMny = totalSettleTaxMny;
    }

    public String getPerformanceStatus() {
        return performanceStatus;
    }

    public void setPerformanceStatus(String performanceStatus) {
        this.performanceStatus = performanceStatus;
    }

    public BigDecimal getTotalChangeMny() {
        return totalChangeMny;
    }

    public void setTotalChangeMny(BigDecimal totalChangeMny) {
        this.totalChangeMny = totalChangeMny;
    }

    public BigDecimal getTotalChangeTax() {
        return totalChangeTax;
    }

    public void setTotalChangeTax(BigDecimal totalChangeTax) {
        this.totalChangeTax = totalChangeTax;
    }

    public BigDecimal getTotalChangeTaxMny() {
        return totalChangeTaxMny;
    }

    public void setTotalChangeTaxMny(BigDecimal totalChangeTaxMny) {
        this.totalChangeTaxMny = totalChangeTaxMny;
    }

    public BigDecimal getTaotalChangeScale() {
        return taotalChangeScale;
    }

    public void setTaotalChangeScale(BigDecimal taotalChangeScale) {
        this.taotalChangeScale = taotalChangeScale;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceTypeName() {
        return sourceTypeName;
    }

    public void setSourceTypeName(String sourceTypeName) {
        this.sourceTypeName = sourceTypeName;
    }
}

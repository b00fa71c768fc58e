/*
 * Holds one stored version of a duty record: bill code, version number, change ID, creation time,
 * a latest flag, project name and code, an additional tax rate, planned cost with and without tax,
 * profit and loss including tax and a planned profit rate. Each accessor only stores or returns
 * its field, with no calculation or check. The only behaviour beyond that is Jackson's date format
 * on the creation time.
 */
package com.lorlalio.business.zhht.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 施工责任历史版本
 *
 */
public class BuildDutyHisVO extends BaseVO{

    /**
     * Fixed serial version ID so Java serialization matches instances written with the same value.
     */
    private static final long serialVersionUID = -7602501147259952659L;
    // 单据编号
    private String hisBillCode;
    // 版本
    private Integer hisDutyVersion;
    // 变更id
    private Long hisChangeId;
    // 历史时间
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone="GMT+8")
    private Date hisCreateTime;
    //最新标识
    private Integer hisLatestFlag;
    // 项目名称
    private String hisProjectName;
    // 项目编码
    private String hisProjectCode;
    // 附加税率
    private BigDecimal hisAdditionalTaxRate;
    // 计划总成本(不含税)
    private BigDecimal hisPlanedTotalCostMny;
    // 计划总成本(含税)
    private BigDecimal hisPlanedTotalCostTaxMny;
    // 盈亏额(含税)
    private BigDecimal hisProfitAndLossTaxMny;
    // 计划利润率
    private BigDecimal hisPlanProfitRate;

    public String getHisProjectName() {
        return hisProjectName;
    }
    public void setHisProjectName(String hisProjectName) {
        this.hisProjectName = hisProjectName;
    }

    public String getHisBillCode() {
        return hisBillCode;
    }

    public void setHisBillCode(String hisBillCode) {
        this.hisBillCode = hisBillCode;
    }

    /**
     * Version number is a nullable Integer; nothing here keeps it unique or increasing.
     */
    public Integer getHisDutyVersion() {
        return hisDutyVersion;
    }

    public void setHisDutyVersion(Integer hisDutyVersion) {
        this.hisDutyVersion = hisDutyVersion;
    }

    public Long getHisChangeId() {
        return hisChangeId;
    }

    public void setHisChangeId(Long hisChangeId) {
        this.hisChangeId = hisChangeId;
    }

    /**
     * Jackson writes this field as a yyyy-MM-dd string in GMT+8, dropping the time of day; an
     * instant at 23:30 UTC therefore appears as the following day's date.
     */
    public Date getHisCreateTime() {
        return hisCreateTime;
    }

    /**
     * Any Date is accepted and kept with full precision in memory; when Jackson reads JSON into
     * this field it parses the same pattern, so a value comes back as midnight GMT+8.
     */
    public void setHisCreateTime(Date hisCreateTime) {
        this.hisCreateTime = hisCreateTime;
    }

    /**
     * Latest flag is a plain Integer; no value set is enforced here, and marking one version
     * latest does not clear others.
     */
    public Integer getHisLatestFlag() {
        return hisLatestFlag;
    }

    public void setHisLatestFlag(Integer hisLatestFlag) {
        this.hisLatestFlag = hisLatestFlag;
    }
    
    public String getHisProjectCode() {
        return hisProjectCode;
    }

    public void setHisProjectCode(String hisProjectCode) {
        this.hisProjectCode = hisProjectCode;
    }

    public BigDecimal getHisAdditionalTaxRate() {
        return hisAdditionalTaxRate;
    }

    public void setHisAdditionalTaxRate(BigDecimal hisAdditionalTaxRate) {
        this.hisAdditionalTaxRate = hisAdditionalTaxRate;
    }

    public BigDecimal getHisPlanedTotalCostMny() {
        return hisPlanedTotalCostMny;
    }

    public void setHisPlanedTotalCostMny(BigDecimal hisPlanedTotalCostMny) {
        this.hisPlanedTotalCostMny = hisPlanedTotalCostMny;
    }

    public BigDecimal getHisPlanedTotalCostTaxMny() {
        return hisPlanedTotalCostTaxMny;
    }

    public void setHisPlanedTotalCostTaxMny(BigDecimal hisPlanedTotalCostTaxMny) {
        this.hisPlanedTotalCostTaxMny = hisPlanedTotalCostTaxMny;
    }

    public BigDecimal getHisProfitAndLossTaxMny() {
        return hisProfitAndLossTaxMny;
    }

    public void setHisProfitAndLossTaxMny(BigDecimal hisProfitAndLossTaxMny) {
        this.hisProfitAndLossTaxMny = hisProfitAndLossTaxMny;
    }

    public BigDecimal getHisPlanProfitRate() {
        return hisPlanProfitRate;
    }

    public void setHisPlanProfitRate(BigDecimal hisPlanProfitRate) {
        this.hisPlanProfitRate = hisPlanProfitRate;
    }

}

/*
 * Carries one row of a cost analysis report for a single expense item: the budgeted revenue and
 * target cost totals, the cumulative reported output, the cumulative target and actual cost, and
 * three comparisons, each given as a difference and a saving/overrun percentage. Every figure is
 * held twice, as a BigDecimal and as a parallel String field. The accessors only store and return
 * values, so whoever builds the row must fill both forms and keep them consistent.
 */
package com.lorlalio.business.procost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * The Swagger model and property annotations describe only the numeric fields in generated API
 * docs; the String fields below carry no description there.
 */
@ApiModel("成本分析报告明细")
public class ReportDetailVO extends BaseVO{
    private static final long serialVersionUID = 1L;

    /**
     * Labelled as the primary key ID although it is named reportId; nothing in this class links it
     * to any other record.
     */
    @ApiModelProperty("主键ID")
    private Long reportId;
    @ApiModelProperty("费用名称")
    private String subjectName;
    /**
     * Per their labels, the two totals cover the whole budget, unlike the cumulative to-date
     * amounts in the next three fields.
     */
    @ApiModelProperty("总收入预算")
    private BigDecimal ysHappenMnyAll;
    @ApiModelProperty("总目标成本")
    private BigDecimal cbHappenMnyAll;
    @ApiModelProperty("累计产值报量")
    private BigDecimal ysHappenMny;
    @ApiModelProperty("累计目标成本")
    private BigDecimal cbHappenMny;
    @ApiModelProperty("累计实际成本")
    private BigDecimal happenMny;
    /**
     * Each comparison is a pair of a difference amount and a rate. The three rate fields share the
     * same label, so a rate is told apart only by the name prefix it shares with the difference
     * field just before it (srmb, srsj, mbsj).
     */
    @ApiModelProperty("目标比收入")
    private BigDecimal srmbdifMny;
    /**
     * Labelled in percent, but the class stores whatever scale the caller sets, with no
     * conversion.
     */
    @ApiModelProperty("节超率（%）")
    private BigDecimal srmbRate;
    @ApiModelProperty("实际比收入")
    private BigDecimal srsjdifMny;
    @ApiModelProperty("节超率（%）")
    private BigDecimal srsjRate;
    @ApiModelProperty("实际比目标")
    private BigDecimal mbsjdifMny;
    @ApiModelProperty("节超率（%）")
    private BigDecimal mbsjRate;

    /**
     * Text counterparts of the eleven figures above, one per field in the same order; setting a
     * BigDecimal never updates its String twin, so both must be set.
     */
    private String ysHappenMnyAllStr;
    private String cbHappenMnyAllStr;
    private String ysHappenMnyStr;
    private String cbHappenMnyStr;
    private String happenMnyStr;
    private String srmbdifMnyStr;
    private String srmbRateStr;
    private String srsjdifMnyStr;
    private String srsjRateStr;
    private String mbsjdifMnyStr;
    private String mbsjRateStr;

    /**
     * The accessors for the text fields hold no formatting logic; a getter returns null until its
     * setter has been called.
     */
    public String getYsHappenMnyAllStr() {
        return ysHappenMnyAllStr;
    }

    public void setYsHappenMnyAllStr(String ysHappenMnyAllStr) {
        this.ysHappenMnyAllStr = ysHappenMnyAllStr;
    }

    public String getCbHappenMnyAllStr() {
        return cbHappenMnyAllStr;
    }

    public void setCbHappenMnyAllStr(String cbHappenMnyAllStr) {
        this.cbHappenMnyAllStr = cbHappenMnyAllStr;
    }

    public String getYsHappenMnyStr() {
        return ysHappenMnyStr;
    }

    public void setYsHappenMnyStr(String ysHappenMnyStr) {
        this.ysHappenMnyStr = ysHappenMnyStr;
    }

    public String getCbHappenMnyStr() {
        return cbHappenMnyStr;
    }

    public void setCbHappenMnyStr(String cbHappenMnyStr) {
        this.cbHappenMnyStr = cbHappenMnyStr;
    }

    public String getHappenMnyStr() {
        return happenMnyStr;
    }

    public void setHappenMnyStr(String happenMnyStr) {
        this.happenMnyStr = happenMnyStr;
    }

    public String getSrmbdifMnyStr() {
        return srmbdifMnyStr;
    }

    public void setSrmbdifMnyStr(String srmbdifMnyStr) {
        this.srmbdifMnyStr = srmbdifMnyStr;
    }

    public String getSrmbRateStr() {
        return srmbRateStr;
    }

    public void setSrmbRateStr(String srmbRateStr) {
        this.srmbRateStr = srmbRateStr;
    }

    public String getSrsjdifMnyStr() {
        return srsjdifMnyStr;
    }

    public void setSrsjdifMnyStr(String srsjdifMnyStr) {
        this.srsjdifMnyStr = srsjdifMnyStr;
    }

    public String getSrsjRateStr() {
        return srsjRateStr;
    }

    public void setSrsjRateStr(String srsjRateStr) {
        this.srsjRateStr = srsjRateStr;
    }

    public String getMbsjdifMnyStr() {
        return mbsjdifMnyStr;
    }

    public void setMbsjdifMnyStr(String mbsjdifMnyStr) {
        this.mbsjdifMnyStr = mbsjdifMnyStr;
    }

    public String getMbsjRateStr() {
        return mbsjRateStr;
    }

    public void setMbsjRateStr(String mbsjRateStr) {
        this.mbsjRateStr = mbsjRateStr;
    }

    /**
     * The numeric accessors likewise store and return the reference as given, with no rounding,
     * scale change or null default.
     */
    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public BigDecimal getYsHappenMnyAll() {
        return ysHappenMnyAll;
    }

    public void setYsHappenMnyAll(BigDecimal ysHappenMnyAll) {
        this.ysHappenMnyAll = ysHappenMnyAll;
    }

    public BigDecimal getCbHappenMnyAll() {
        return cbHappenMnyAll;
    }

    public void setCbHappenMnyAll(BigDecimal cbHappenMnyAll) {
        this.cbHappenMnyAll = cbHappenMnyAll;
    }

    public BigDecimal getYsHappenMny() {
        return ysHappenMny;
    }

    public void setYsHappenMny(BigDecimal ysHappenMny) {
        this.ysHappenMny = ysHappenMny;
    }

    public BigDecimal getCbHappenMny() {
        return cbHappenMny;
    }

    public void setCbHappenMny(BigDecimal cbHappenMny) {
        this.cbHappenMny = cbHappenMny;
    }

    public BigDecimal getHappenMny() {
        return happenMny;
    }

    public void setHappenMny(BigDecimal happenMny) {
        this.happenMny = happenMny;
    }

    public BigDecimal getSrmbdifMny() {
        return srmbdifMny;
    }

    public void setSrmbdifMny(BigDecimal srmbdifMny) {
        this.srmbdifMny = srmbdifMny;
    }

    public BigDecimal getSrmbRate() {
        return srmbRate;
    }

    public void setSrmbRate(BigDecimal srmbRate) {
        this.srmbRate = srmbRate;
    }

    public BigDecimal getSrsjdifMny() {
        return srsjdifMny;
    }

    public void setSrsjdifMny(BigDecimal srsjdifMny) {
        this.srsjdifMny = srsjdifMny;
    }

    public BigDecimal getSrsjRate() {
        return srsjRate;
    }

    public void setSrsjRate(BigDecimal srsjRate) {
        this.srsjRate = srsjRate;
    }

    public BigDecimal getMbsjdifMny() {
        return mbsjdifMny;
    }

    public void setMbsjdifMny(BigDecimal mbsjdifMny) {
        this.mbsjdifMny = mbsjdifMny;
    }

    /**
     * Last of the rate accessors; like the others it returns null if the rate was never set, so
     * callers formatting the report must handle that case.
     */
    public BigDecimal getMbsjRate() {
        return mbsjRate;
    }

    public void setMbsjRate(BigDecimal mbsjRate) {
        this.mbsjRate = mbsjRate;
    }
}

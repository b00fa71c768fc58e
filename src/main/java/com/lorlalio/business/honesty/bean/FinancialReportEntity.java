/*
 * Maps one yearly financial report row of table ejc_honesty_financial_report through MyBatis-Plus.
 * Each row holds the year, totals, revenue, profit, ratio, remark, and a bill code and state.
 * Attachments travel in financialReportFileList, which is not a column; it is tagged with
 * @SubEntity naming financialReportFileService but, unlike the enterprise child lists, gives no
 * pidName. Accessors read and write fields directly, with no derived values.
 */
package com.lorlalio.business.honesty.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@TableName("ejc_honesty_financial_report")
public class FinancialReportEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 报告年度
     */
    @TableField(value = "report_year")
    private String reportYear;
    /**
     * 总资产
     */
    @TableField(value = "total_assets")
    private BigDecimal totalAssets;
    /**
     * 总负债
     */
    @TableField(value = "total_liabilities")
    private BigDecimal totalLiabilities;
    /**
     * 营业收入
     */
    @TableField(value = "operating_revenue")
    private BigDecimal operatingRevenue;
    /**
     * 净利润
     */
    @TableField(value = "net_profit")
    private BigDecimal netProfit;
    /**
     * 资产负债率
     */
    @TableField(value = "asset_liability_ratio")
    private BigDecimal assetLiabilityRatio;
    /**
     * 备注
     */
    @TableField(value = "remark")
    private String remark;
    /**
     * 单据号
     */
    @TableField(value = "bill_code")
    private String billCode;

    /**
     * 单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * exist = false keeps this list out of the report table's columns. It starts empty, so the
     * getter returns an empty list until it is replaced; FinancialReportFileEntity carries its
     * parent link in a field named pid.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "financialReportFileService")
    private List<FinancialReportFileEntity> financialReportFileList = new ArrayList<FinancialReportFileEntity>();
    public String getReportYear() {
        return reportYear;
    }

    /**
     * The year is held as a String, so values are not range-checked or required to be numeric.
     */
    public void setReportYear(String reportYear) {
        this.reportYear = reportYear;
    }
    public BigDecimal getTotalAssets() {
        return totalAssets;
    }

    public void setTotalAssets(BigDecimal totalAssets) {
        this.totalAssets = totalAssets;
    }

    public BigDecimal getTotalLiabilities() {
        return totalLiabilities;
    }

    public void setTotalLiabilities(BigDecimal totalLiabilities) {
        this.totalLiabilities = totalLiabilities;
    }

    public BigDecimal getOperatingRevenue() {
        return operatingRevenue;
    }

    public void setOperatingRevenue(BigDecimal operatingRevenue) {
        this.operatingRevenue = operatingRevenue;
    }

    public BigDecimal getNetProfit() {
        return netProfit;
    }

    public void setNetProfit(BigDecimal netProfit) {
        this.netProfit = netProfit;
    }

    public BigDecimal getAssetLiabilityRatio() {
        return assetLiabilityRatio;
    }

    /**
     * The ratio is stored, not computed: changing totalLiabilities from 50 to 80 with totalAssets
     * at 200 leaves this value as whatever was last set.
     */
    public void setAssetLiabilityRatio(BigDecimal assetLiabilityRatio) {
        this.assetLiabilityRatio = assetLiabilityRatio;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Integer getBillState() {
        return billState;
    }

    /**
     * billState is a boxed Integer whose values have no meaning defined here; it is null until
     * set.
     */
    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public List<FinancialReportFileEntity> getFinancialReportFileList() {
        return financialReportFileList;
    }

    /**
     * Stores the caller's list reference; passing null replaces the empty default.
     */
    public void setFinancialReportFileList(List<FinancialReportFileEntity> financialReportFileList) {
        this.financialReportFileList = financialReportFileList;
    }
}

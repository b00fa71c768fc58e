/*
 * Maps a flat settlement report row of ejc_steel_settle_report with no child lists. It holds the
 * project and contract, the bill code and state, the settlement date and amounts, the reported
 * amounts and a tax value.
 */
package com.lorlalio.business.steelstructure.income.bean;

import java.util.Date;
import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 结算上报: a settlement report of a contract.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_steel_settle_report")
public class SettleReportEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    @TableField("project_id")
    private Long projectId;
    @TableField("bill_code")
    private String billCode;
    @TableField("contract_id")
    private Long contractId;
    @TableField("bill_state")
    private Integer billState;
    @TableField("settle_tax_mny")
    private BigDecimal settleTaxMny;
    @TableField("settle_mny")
    private BigDecimal settleMny;
    @TableField("settle_date")
    private Date settleDate;
    /**
     * The reported amounts are columns separate from the settle amounts, so one report keeps both
     * sets of figures side by side.
     */
    @TableField("report_settle_mny")
    private BigDecimal reportSettleMny;
    @TableField("report_settle_tax_mny")
    private BigDecimal reportSettleTaxMny;
    @TableField("tax")
    private BigDecimal tax;
}

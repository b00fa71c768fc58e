/*
 * Maps a quote bill of ejc_steel_quote: its code and state, its organisation and parent
 * organisation, its project and contract, the quote's date and two amounts, and the reply's
 * status, date and two amounts. detailList is not a column. Its @SubEntity annotation names
 * quoteDetailService and the child field quoteId, through which detail rows belong to this quote.
 */
package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 对甲报量: the output of a contract's period quoted to the owner, and the owner's reply.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_steel_quote")
public class QuoteEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("org_id")
    private Long orgId;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("project_id")
    private Long projectId;

    /**
     * projectName and contractName are stored next to their ids, so the names can be read from
     * this row alone.
     */
    @TableField("project_name")
    private String projectName;

    @TableField("contract_id")
    private Long contractId;

    @TableField("contract_name")
    private String contractName;

    @TableField("quote_date")
    private Date quoteDate;

    @TableField("quote_mny")
    private BigDecimal quoteMny;

    @TableField("quote_tax_mny")
    private BigDecimal quoteTaxMny;

    /**
     * 1 replied.
     */
    @TableField("reply_status")
    private Integer replyStatus;

    /**
     * The reply's date and amounts have columns of their own on the same row, so the quoted and
     * replied figures sit side by side.
     */
    @TableField("reply_date")
    private Date replyDate;

    @TableField("reply_mny")
    private BigDecimal replyMny;

    @TableField("reply_tax_mny")
    private BigDecimal replyTaxMny;

    /**
     * The replies of the contract so far, this one included.
     */
    @SubEntity(serviceName = "quoteDetailService", pidName = "quoteId")
    @TableField(exist = false)
    private List<QuoteDetailEntity> detailList = new ArrayList<>();
}

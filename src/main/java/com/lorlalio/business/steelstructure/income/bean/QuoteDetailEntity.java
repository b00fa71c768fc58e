/*
 * Maps a quote detail row of ejc_steel_quote_detail, tied to its quote by quoteId and to a budget
 * by budgetId and budgetCode. None of its five lists is a column. Each list carries a @SubEntity
 * annotation that names a service and the child field detailId, and the cost, sub, measure, other
 * and fee rows use that field to point back at this detail.
 */
package com.lorlalio.business.steelstructure.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 报价清单: the part of a quote taken from one budget, with the budget's item trees.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_steel_quote_detail")
public class QuoteDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("quote_id")
    private Long quoteId;

    @TableField("budget_id")
    private Long budgetId;

    /**
     * budgetCode is stored beside budgetId, so the code can be read from this row alone.
     */
    @TableField("budget_code")
    private String budgetCode;

    /**
     * Each of the five lists starts as an empty ArrayList, so none is null on a new object.
     */
    @SubEntity(serviceName = "quoteDetailCostService", pidName = "detailId")
    @TableField(exist = false)
    private List<QuoteDetailCostEntity> costList = new ArrayList<>();

    @SubEntity(serviceName = "quoteDetailSubService", pidName = "detailId")
    @TableField(exist = false)
    private List<QuoteDetailSubEntity> subList = new ArrayList<>();

    @SubEntity(serviceName = "quoteDetailMeasureService", pidName = "detailId")
    @TableField(exist = false)
    private List<QuoteDetailMeasureEntity> measureList = new ArrayList<>();

    @SubEntity(serviceName = "quoteDetailOtherService", pidName = "detailId")
    @TableField(exist = false)
    private List<QuoteDetailOtherEntity> otherList = new ArrayList<>();

    @SubEntity(serviceName = "quoteDetailFeeService", pidName = "detailId")
    @TableField(exist = false)
    private List<QuoteDetailFeeEntity> feeList = new ArrayList<>();
}

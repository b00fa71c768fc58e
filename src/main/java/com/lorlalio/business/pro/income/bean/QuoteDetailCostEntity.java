package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分部分项 (cost item) of a quote's detail (ejc_income_quote_detail_cost): a tree through parentId; tid and
 * tpid are the row keys the client links the tree by, held only in memory.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_income_quote_detail_cost")
public class QuoteDetailCostEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("detail_id")
    private Long detailId;

    @TableField("detail_index")
    private String detailIndex;

    @TableField("parent_id")
    private Long parentId;

    @TableField("leaf_flag")
    private Boolean leafFlag;

    @TableField(exist = false)
    private String tid;

    @TableField(exist = false)
    private String tpid;
}

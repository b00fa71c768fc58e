package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's reference register: the bills of type billCode are referenced by
 * column quoteColumn of table quoteTable (the bill named quoteBillName).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_support_bill_quote")
public class BillQuoteEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;
    @TableField("quote_bill_name")
    private String quoteBillName;
    @TableField("quote_table")
    private String quoteTable;
    @TableField("quote_column")
    private String quoteColumn;
}

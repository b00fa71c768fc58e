/*
 * Quote row tied to its inquiry by inquiryId. changeStatus stamps quoteTime only for the committed
 * state; withdraw and every other state clear it.
 */
package com.lorlalio.business.othprice.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;

/**
 * 其他报价单：所报的询价单、状态、报价时间（提交终审时写入）
 */
@Data
@TableName("ejc_zypms_othprice_quote")
public class OtherQuoteEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long inquiryId;

    private Integer billState;

    private Date quoteTime;
}

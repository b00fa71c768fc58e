/*
 * Maps a material order's detail row. orderId links it to OrderEntity, whose @SubEntity names
 * "orderId" as its pidName.
 */
package com.lorlalio.business.promaterial.order.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * OrderDetail: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_order_detail")
public class OrderDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("order_id")
    private Long orderId;

    /** 订货、供方接收与已送货数量 */
    @TableField("order_nums_sum")
    private BigDecimal orderNumsSum;

    /**
     * receiveNumsSum and deliverNumsSum are nullable BigDecimals. Arithmetic on them needs a null
     * check, or a ZERO default, first.
     */
    @TableField("receive_nums_sum")
    private BigDecimal receiveNumsSum;

    @TableField("deliver_nums_sum")
    private BigDecimal deliverNumsSum;
}

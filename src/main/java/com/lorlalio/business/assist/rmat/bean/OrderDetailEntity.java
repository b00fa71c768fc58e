/*
 * Order line in ejc_assistrmat_order_detail. It is linked to its OrderEntity through orderId,
 * which is the parent key for @SubEntity, and holds delivered, not-delivered and received totals
 * as BigDecimal.
 */
package com.lorlalio.business.assist.rmat.bean;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_assistrmat_order_detail")
public class OrderDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal deliveredNumsSum;

    private BigDecimal notDeliveredNumsSum;

    private Long orderId;

    private BigDecimal receiveNumsSum;
}

/*
 * MyBatis-Plus entity for ejc_wzxt_order_detail, with Lombok accessors: one line of an order. It
 * holds tid, parentId and leafFlag, the plan line and material, the ordered, received, delivered
 * and undelivered sums, and an automatic-weigh value.
 */
package com.lorlalio.business.wzxt.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;

@Data
@TableName("ejc_wzxt_order_detail")
public class OrderDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orderId;
    private Long tid;
    private Long parentId;
    private Boolean leafFlag;
    private Long planDetailId;
    private Long materialId;
    private String materialName;
    private String materialSpec;
    private String unit;
    private BigDecimal orderNumsSum;
    private BigDecimal receiveNumsSum;
    private BigDecimal deliverNumsSum;
    private BigDecimal unDeliverNumsSum;
    private Integer detailAutomaticWeigh;
}

/*
 * Maps a material order header's receive and deliver state columns, plus a detail list that is not
 * a column. Through @SubEntity, that list names the detail service and the detail field holding
 * this order's id.
 */
package com.lorlalio.business.promaterial.order.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Order: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_order")
public class OrderEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 供方接收状态（1 全部接收、2 部分接收、3 拒绝接收）与拒收原因、送货状态 */
    @TableField("receive_state")
    private Integer receiveState;

    @TableField("receive_reason")
    private String receiveReason;

    /**
     * deliverState is an Integer here but an int in ConcreteOrderEntity, so on this entity an
     * unset state is null rather than 0.
     */
    @TableField("deliver_state")
    private Integer deliverState;

    @TableField(exist = false)
    @SubEntity(serviceName = "orderDetailService", pidName = "orderId")
    private List<OrderDetailEntity> orderDetailList;
}

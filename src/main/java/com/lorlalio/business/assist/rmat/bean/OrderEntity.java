/*
 * Lease order header in ejc_assistrmat_order. Its orderDetailList is not a column (exist = false),
 * and @SubEntity binds it to orderDetailService with each line's orderId as the parent key. The
 * header also carries the deliver and receive states, a denial reason, the supplier, a disable
 * state and the supplier-side operator fields.
 */
package com.lorlalio.business.assist.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import java.util.Date;
import java.util.List;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

@Data
@TableName("ejc_assistrmat_order")
public class OrderEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String deliverState;

    private String denialReason;

    private Long linkId;

    @SubEntity(serviceName = "orderDetailService", pidName = "orderId")
    @TableField(exist = false)
    private List<OrderDetailEntity> orderDetailList;

    private String receiveState;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    private Long supplierId;

    private Integer disableState;
}

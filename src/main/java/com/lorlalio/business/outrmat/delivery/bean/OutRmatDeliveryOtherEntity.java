/*
 * Maps rows of table ejc_outrmat_delivery_other. Each row has a delivery id and a settle flag,
 * both bound by explicit column names, plus the BaseEntity fields.
 */
package com.lorlalio.business.outrmat.delivery.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outrmat_delivery_other")
public class OutRmatDeliveryOtherEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("delivery_id")
    private Long deliveryId;

    @TableField("settle_flag")
    private Integer settleFlag;
}

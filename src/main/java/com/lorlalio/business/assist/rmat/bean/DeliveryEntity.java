/*
 * Maps one row of ejc_assistrmat_delivery through MyBatis-Plus, with Lombok accessors.
 * deliveryDetailList is no column but a sub-entity kept by deliveryDetailService under deliveryId.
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
@TableName("ejc_assistrmat_delivery")
public class DeliveryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String acceptanceState;

    /**
     * exist = false leaves this list out of the SQL that MyBatis-Plus generates for the table.
     */
    @SubEntity(serviceName = "deliveryDetailService", pidName = "deliveryId")
    @TableField(exist = false)
    private List<DeliveryDetailEntity> deliveryDetailList;

    private String disableState;

    private Long linkId;

    private Long orderId;

    private String sourceId;

    private Long sourceSystemId;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    private Long supplierId;
}

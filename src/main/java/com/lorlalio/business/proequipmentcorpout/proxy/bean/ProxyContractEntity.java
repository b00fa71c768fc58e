/*
 * Maps a proxy contract's bill code, state and sign status to its table through MyBatis-Plus;
 * Lombok equality also covers BaseEntity's fields.
 */
package com.lorlalio.business.proequipmentcorpout.proxy.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 代理租赁合同: its lines are ProxyContractDetailEntity (proxy_id).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outequipmentcorp_proxy_contract")
public class ProxyContractEntity extends BaseEntity {

    /**
     * Only these three columns are declared; any other column of the row reaches this entity only
     * through BaseEntity.
     */
    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    /** 2: referred to by a later bill. */
    @TableField("sign_status")
    private Integer signStatus;
}

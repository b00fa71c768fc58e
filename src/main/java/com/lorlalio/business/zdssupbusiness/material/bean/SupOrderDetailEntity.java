/*
 * Holds one order line: material, ordered quantity, and the delivering, delivered, accepted and
 * hand accepted quantities. It is tied to its order by orderId.
 */
package com.lorlalio.business.zdssupbusiness.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * A row of ejc_supbusiness_order_detail, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_order_detail")
public class SupOrderDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The quantity fields are separate BigDecimal columns. Nothing here keeps them in step, so
     * each must be set by the code that updates the line.
     */
    @TableField("accepted_num")
    private BigDecimal acceptedNum;

    @TableField("delivered_num")
    private BigDecimal deliveredNum;

    @TableField("deliverying_num")
    private BigDecimal deliveryingNum;

    @TableField("detail_num")
    private BigDecimal detailNum;

    @TableField("hand_accept_num")
    private BigDecimal handAcceptNum;

    @TableField("material_code")
    private String materialCode;

    @TableField("material_name")
    private String materialName;

    /**
     * orderId is the name that SupOrderEntity's detailList passes as pidName.
     */
    @TableField("order_id")
    private Long orderId;

    @TableField("source_id")
    private String sourceId;
}

/*
 * MyBatis-Plus entity for ejc_wzxt_picking_out_store_detail, with Lombok accessors: one material
 * line of a picking out-store bill with its out quantity. The line is tied to a check line by
 * checkDetailId.
 */
package com.lorlalio.business.wzxt.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;

@Data
@TableName("ejc_wzxt_picking_out_store_detail")
public class PickingOutStoreDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pickingOutStoreId;
    private Long checkDetailId;
    private Long orgId;
    private Long materialId;
    private String materialName;
    private String materialSpec;
    private String unit;
    private BigDecimal outNums;
}

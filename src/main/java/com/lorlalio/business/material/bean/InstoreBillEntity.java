/*
 * Mapped row of the direct-instore bill list, one row per source bill.
 */
package com.lorlalio.business.material.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 库存管理的直接入库单列表：一行一张审批通过的直入直出单（sourceBillId），其单号、项目、仓库、入库日期、金额与数量
 */
@Data
@TableName("ejc_zypms_material_instore_bill")
public class InstoreBillEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Links the row back to the direct in-out bill it lists.
     */
    private Long sourceBillId;

    private String billCode;

    private Long projectId;

    private Long storeId;

    private String storeName;

    private Date instoreDate;

    /**
     * Amount and count are stored on the row itself, so the list can show them without reading the
     * source bill's lines.
     */
    private BigDecimal totalAmount;

    private BigDecimal totalCount;
}

/*
 * Maps one material order row to table ejc_promaterial_order_detail through MyBatis-Plus, holding
 * its ordered, receive, delivered and unshipped totals.
 */
package com.lorlalio.business.supbusiness.promaterial.order.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 材料订单明细 (suppliers' side): the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_order_detail")
public class MaterialOrderDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orderId;
    private Long orgId;
    private Long projectDepartmentId;
    private Long supplierId;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private String specification;
    private String unit;
    private BigDecimal orderNumsSum;
    /**
     * The target saveCommitAfter compares delivered totals with; zero makes the row count as fully
     * delivered.
     */
    private BigDecimal receiveNumsSum;
    private BigDecimal deliverNumsSum;
    /**
     * receiveNumsSum minus delivered, floored at zero: 10 and 7 give 3, 10 and 12 give 0.
     */
    private BigDecimal notShippedNumSum;
    private String memo;
}

package com.lorlalio.business.promaterial.order.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PurchaseOrder: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_purchase_order")
public class PurchaseOrderEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("money_sum")
    private BigDecimal moneySum;

    @TableField("bill_code")
    private String billCode;

    @TableField(exist = false)
    private List<PurchaseOrderDetailEntity> purchaseOrderDetailList;

    @TableField("contract_code")
    private String contractCode;

    @TableField("contract_id")
    private Long contractId;

    @TableField("approve_time")
    private Date approveTime;
}

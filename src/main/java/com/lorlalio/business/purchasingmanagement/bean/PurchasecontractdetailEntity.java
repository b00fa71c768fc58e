/*
 * Maps one purchase contract line in ejc_purchasingmanagement_purchasecontractdetail: material
 * name and tax, freight and deduction rates, a BigDecimal decimalPoint, shipper id and name, and
 * mid, the parent link that PurchaseContractEntity's @SubEntity names.
 */
package com.lorlalio.business.purchasingmanagement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;

@Data
@TableName("ejc_purchasingmanagement_purchasecontractdetail")
public class PurchasecontractdetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal materialTax;

    private BigDecimal freightRate;

    private String materialName;

    private BigDecimal deductionRate;

    private BigDecimal decimalPoint;

    private Long shippersId;

    private String shippersName;

    private Long mid;
}

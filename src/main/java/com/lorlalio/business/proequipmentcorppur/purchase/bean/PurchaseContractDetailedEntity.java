/*
 * Maps one equipment line of a purchase contract to its table row. historyPriceCtrlContractPrice
 * reads these rows by contract_id and doc_id and compares their price, and PurchaseContractEntity
 * loads them as its detailList through contractId.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_purchase_contract_detailed, one equipment line of a purchase contract.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_purchase_contract_detailed")
public class PurchaseContractDetailedEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("contract_id")
    private Long contractId;

    @TableField("doc_category_id")
    private Long docCategoryId;

    @TableField("doc_id")
    private Long docId;

    @TableField("change_type")
    private String changeType;

    @TableField("acceptance_quantity")
    private Integer acceptanceQuantity;

    @TableField("source_id")
    private Long sourceId;

    @TableField("doc_name")
    private String docName;

    @TableField("price")
    private BigDecimal price;
}

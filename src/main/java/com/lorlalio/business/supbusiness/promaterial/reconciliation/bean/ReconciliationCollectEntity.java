/*
 * Maps one summary row of a reconciliation bill to table ejc_promaterial_reconciliation_collect;
 * unlike a detail row, it holds no price, only num and money for each materialId.
 */
package com.lorlalio.business.supbusiness.promaterial.reconciliation.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 对账单汇总 (suppliers' side): the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_reconciliation_collect")
public class ReconciliationCollectEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * This name matches the pidName that ReconciliationEntity gives for reconciliationCollectList.
     */
    private Long reconciliationId;
    private Long materialId;
    private String materialName;
    private BigDecimal num;
    private BigDecimal money;
}

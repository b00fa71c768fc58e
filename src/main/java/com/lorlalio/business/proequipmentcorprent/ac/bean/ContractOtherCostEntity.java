/*
 * A live contract other-cost row. On approval it takes the change row's srcTblId as its id. That
 * id is null for rows added in the change, so those rows are inserted. changeBid keeps the change
 * row's id.
 */
package com.lorlalio.business.proequipmentcorprent.ac.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_ac_contract_other_cost")
public class ContractOtherCostEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private Long changeBid;

    private Integer treeIndex;

    private BigDecimal costNum;

    private BigDecimal costPrice;

    private BigDecimal costTaxRate;

    private Integer changeType;
}

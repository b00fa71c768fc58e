/*
 * A live contract line item, nested by parentId and ordered by treeIndex. After approval,
 * changeBid holds the id of the change row it came from. Its own id becomes that row's srcTblId,
 * or a fresh id, and changeType is cleared.
 */
package com.lorlalio.business.proequipmentcorprent.ac.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_ac_contract_detail")
public class ContractDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private Long changeBid;

    private Long parentId;

    private Integer treeIndex;

    private BigDecimal detailNum;

    private BigDecimal detailPrice;

    private BigDecimal detailTaxRate;

    private String changeType;
}

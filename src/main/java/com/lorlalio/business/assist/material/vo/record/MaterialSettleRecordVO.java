/*
 * Groups the settlements of one main contract in detailList, next to the contract's amounts, the
 * running totals with and without tax, a settleRate and the contract's change, performance and
 * signature statuses. Each row is a MaterialSettleVO.
 */
package com.lorlalio.business.assist.material.vo.record;

import com.lorlalio.business.assist.material.vo.MaterialSettleVO;
import java.math.BigDecimal;
import java.util.List;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialSettleRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<MaterialSettleVO> detailList;

    private Long mainContractId;

    private BigDecimal totalSettleMny;

    private BigDecimal totalSettleTaxMny;

    private Integer changeStatus;

    private BigDecimal contractMny;

    private BigDecimal contractTaxMny;

    private Integer performanceStatus;

    /**
     * No code here computes this rate from the totals, so whoever fills it must keep it consistent
     * with them.
     */
    private BigDecimal settleRate;

    private Integer signatureStatus;
}

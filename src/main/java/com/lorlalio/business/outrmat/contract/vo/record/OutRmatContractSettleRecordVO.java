/*
 * Summarises the settlements of a contract. It holds the settlement VOs, their untaxed and taxed
 * totals, the contract amounts and statuses, and a settle rate. No shown code computes these
 * values from one another.
 */
package com.lorlalio.business.outrmat.contract.vo.record;

import com.lorlalio.business.outrmat.settle.vo.OutRmatSettleVO;
import java.math.BigDecimal;
import java.util.List;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutRmatContractSettleRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<OutRmatSettleVO> detailList;

    private Long mainContractId;

    private BigDecimal totalSettleMny;

    private BigDecimal totalSettleTaxMny;

    private Integer changeStatus;

    private BigDecimal contractMny;

    private BigDecimal contractTaxMny;

    private String performanceStatus;

    private BigDecimal settleRate;

    private Integer signatureStatus;
}

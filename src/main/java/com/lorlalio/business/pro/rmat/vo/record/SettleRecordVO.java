/*
 * Summarises a main contract's settlements: its SettleVO bills in detailList, total settled
 * amounts, contract amounts, settleRate, and change, performance and signature statuses. Nothing
 * here derives the totals or the rate from the list, and equality skips BaseVO's fields.
 */
package com.lorlalio.business.pro.rmat.vo.record;

import com.lorlalio.business.pro.rmat.vo.SettleVO;
import java.math.BigDecimal;
import java.util.List;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class SettleRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<SettleVO> detailList;

    private Long mainContractId;

    private BigDecimal totalSettleMny;

    private BigDecimal totalSettleTaxMny;

    private Integer changeStatus;

    private BigDecimal contractMny;

    private BigDecimal contractTaxMny;

    private Integer performanceStatus;

    private BigDecimal settleRate;

    private Integer signatureStatus;
}

package com.lorlalio.business.steelstructure.other.history;

import com.lorlalio.business.other.vo.OtherSettleVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * The settlements of one other income contract with the contract's flags and how much of it is
 * settled.
 */
@Data
public class OtherSettleHistoryVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private Integer settleFlag;

    private Integer isFinish;

    private Integer isSuspend;

    private Integer isRelieve;

    private BigDecimal contractTaxMny;

    private BigDecimal totalSettleTaxMny;

    private BigDecimal totalSettleRate;

    private List<OtherSettleVO> settleRecord;
}

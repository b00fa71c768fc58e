/*
 * Lombok holder for one contract's claim history. The sums and the second-business rate are stored
 * as given; no arithmetic here derives them.
 */
package com.lorlalio.business.income.history;

import com.lorlalio.business.income.vo.ClaimVo;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * 合同的索赔历史：合同信息、按变更类型的回复金额合计、二次经营占比与索赔单
 */
@Data
public class ClaimHistoryVo {

    private Long contractId;

    private Integer changeStatus;

    private String contractStatus;

    private BigDecimal contractTaxMny;

    private BigDecimal sumVisaMny;

    private BigDecimal sumChangeMny;

    private BigDecimal sumClaimMny;

    private BigDecimal sumSecondManage;

    private BigDecimal secondManageRate;

    private List<ClaimVo> claimRecord;
}

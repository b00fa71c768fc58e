/*
 * Holds BigDecimal sums for a contractId and orgId beside a contractVOList of PayContractVO rows.
 * Callers set the sums; nothing here derives them from the list.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class SumPayMnyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<PayContractVO> contractVOList;

    private Long contractId;

    private Long orgId;

    private BigDecimal sumApplyMny;

    private BigDecimal sumPrePayMny;

    private BigDecimal sumPayMny;

    private BigDecimal sumDeductionMny;
}

package com.lorlalio.business.promaterial.finance.vo;

import java.util.List;
import java.math.BigDecimal;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A contract's receipts and their committed and passed total.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SumReceiveVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;
    private BigDecimal sumReceiveMny;
    private List<ReceiveVO> receiveVOList;
}

/*
 * Holds a sumReceiveMny for a contractId beside a receiveVOList; the sum is set separately and is
 * not computed from the list.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class SumReceiveVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<ReceiveVO> receiveVOList;

    private Long contractId;

    private BigDecimal sumReceiveMny;
}

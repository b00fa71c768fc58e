package com.lorlalio.business.promaterial.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * SumReceive: the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SumReceiveVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private Long contractId;
    private BigDecimal sumReceiveMny;
    private List<ReceiveVO> receiveVOList;
}

package com.lorlalio.business.finance.pub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class PubContractSettleVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal surplusApplyMny;

    private BigDecimal sumApplyMny;

    private BigDecimal settleMny;
}

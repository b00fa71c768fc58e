package com.lorlalio.business.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class RmatSettlementVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal sumOffsetMny;
}

/*
 * Mirrors OtherSettleOtherEntity field for field: a fee name and BigDecimal amount linked to its
 * settlement through settleId.
 */
package com.lorlalio.business.other.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 其他支出结算单的其他费用行
 */
@Data
public class OtherSettleOtherVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Long settleId;

    private String feeName;

    private java.math.BigDecimal feeMny;
}

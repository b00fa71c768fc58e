/*
 * Adds one summed offset amount to BaseVO. Its equality ignores BaseVO's fields.
 */
package com.lorlalio.business.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class RmatSettlementVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal sumOffsetMny;
}

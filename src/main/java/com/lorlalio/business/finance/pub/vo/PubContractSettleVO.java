/*
 * Lombok @Data holder of three BigDecimal amounts, surplusApplyMny, sumApplyMny and settleMny, on
 * top of BaseVO's fields.
 */
package com.lorlalio.business.finance.pub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class PubContractSettleVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal surplusApplyMny;

    private BigDecimal sumApplyMny;

    private BigDecimal settleMny;
}

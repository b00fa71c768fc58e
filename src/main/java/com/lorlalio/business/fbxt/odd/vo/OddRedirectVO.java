package com.lorlalio.business.fbxt.odd.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A redirect of a line's amount (mny) to a contract, as the NC sync reads it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OddRedirectVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long infoId;
    private Long oddId;
    private String contractId;
    private String contractName;
    private String contractCode;
    private BigDecimal mny;
}

/*
 * Warning result with a type, reimbursement and management amounts, and its rows as
 * ParamsCheckDsSpreadVO entries.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class ParamsCheckSpreadVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Spelled Mmy, so JSON uses reimburseMmy.
     */
    private BigDecimal reimburseMmy;

    private String warnType;

    private List<ParamsCheckDsSpreadVO> dataSource;

    private BigDecimal manageMmy;
}

/*
 * A report row with project and contract ids and names, a receiveUnitName, and three BigDecimal
 * sums. unpaidMny is stored as given; nothing here computes it from applyMny and payMny.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class payMnyReportVo extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectId;

    private String projectName;

    private Long contractId;

    private String contractName;

    private String receiveUnitName;

    /** 申请金额合计 */
    private BigDecimal applyMny;

    /** 已付金额合计 */
    private BigDecimal payMny;

    /** 未付金额 */
    private BigDecimal unpaidMny;
}

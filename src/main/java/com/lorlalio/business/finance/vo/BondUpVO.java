/*
 * Upward bond record tied to a contract and its version, with status, type, paid and returned
 * amounts, dates and employee.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class BondUpVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal backMny;

    private String billCode;

    private Integer contractVersion;

    private Long contractId;

    private String bondStatus;

    private Date beginDate;

    private Date endDate;

    private Long employeeId;

    private String employeeName;

    private BigDecimal payMny;

    private Integer bondType;

    private Date dealTime;
}

/*
 * Transfer form of the bond refund bill. Its field names and types match BackEntity one for one,
 * from billCode through effectiveDate, and it adds only BaseVO's inherited fields.
 */
package com.lorlalio.business.back.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class BackVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String billName;

    private String billType;

    private Integer billState;

    private String billStateName;

    private String projectName;

    private Long bidUnitId;

    private String bidUnitName;

    private Long employeeId;

    private String employeeName;

    private Long sourceBondPayId;

    private BigDecimal curBackMny;

    private Date backDate;

    private String memo;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;
}

/*
 * Carries a pay bill to and from callers: its code, its state and state name, its project, the
 * payMny, backMny and remainMny amounts, who committed it and when, and when it took effect.
 */
package com.lorlalio.business.pay.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class PayVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private String billStateName;

    private Long projectId;

    private String projectCode;

    private String projectName;

    private BigDecimal payMny;

    private BigDecimal backMny;

    private BigDecimal remainMny;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;
}

/*
 * Holds one expense account row: its source id and bill code, the project, the payee, its status,
 * the approved amount and allAcceptedFlag. Lombok generates the accessors, and equality includes
 * BaseVO's fields.
 */
package com.lorlalio.business.zdsmaterial.erp.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 报销单 (the reference list's rows).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ExpenseAccountVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String sourceId;
    private String billCode;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private String projectSid;
    private String payee;
    private String status;
    private BigDecimal apprMny;
    private String allAcceptedFlag;
}

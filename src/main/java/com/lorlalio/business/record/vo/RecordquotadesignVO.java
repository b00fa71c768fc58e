/*
 * Carries a quota design record: its codes, project, org and operator, cost totals by category,
 * state and change data, plus its detail rows; Lombok generates only getters and setters.
 */
package com.lorlalio.business.record.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * What the Recordquotadesign controller returns and takes: the fields of RecordquotadesignEntity.
 */
@Getter
@Setter
public class RecordquotadesignVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String quotadesignCode;

    private String billCode;

    private Long originalId;

    private Long projectId;

    private String projectName;

    private Long orgId;

    private String orgName;

    private Long projectDepartmentId;

    private Long operatorId;

    private String operatorName;

    /**
     * costTotal is stored as given and is not derived here from the labor, material, mechanical,
     * management, fees, profit and tax totals below, so a mismatch between them is not caught in
     * this class.
     */
    private BigDecimal costTotal;

    private BigDecimal laborTotal;

    private BigDecimal materialTotal;

    private BigDecimal mechanicalTotal;

    private BigDecimal managementTotal;

    private BigDecimal feesTotal;

    private BigDecimal profitsTotal;

    private BigDecimal taxTotal;

    private Integer billState;

    private String changeReason;

    private Date effectDate;

    private List<RecordquotadesigndetaillVO> quotadesigndetailEntities = new ArrayList<>();
}

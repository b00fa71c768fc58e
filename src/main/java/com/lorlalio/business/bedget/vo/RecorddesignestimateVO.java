/*
 * A design estimate record as a bean: header totals, project, organisation and operator ids with
 * their names, a change reason and an effect date, and the detail rows.
 */
package com.lorlalio.business.bedget.vo;

import com.lorlalio.business.record.vo.RecorddesignestimatedetailVO;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

/**
 * What the Recorddesignestimate controller returns and takes: the fields of RecorddesignestimateEntity.
 */
@Getter
@Setter
public class RecorddesignestimateVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long designestimateId;
    private String designestimateCode;
    /**
     * Six BigDecimal totals; this class derives none of them from another.
     */
    private BigDecimal designEstimateTotal;
    private BigDecimal budgeTotal;
    private BigDecimal measureItemsTotal;
    private BigDecimal scatteredExpenseseTotal;
    private BigDecimal feesTotal;
    private BigDecimal taxTotal;
    private Integer billState;
    /**
     * Ids and display names are separate fields, so changing projectId does not change
     * projectName.
     */
    private Long projectId;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Long projectDepartmentId;
    private String changeReason;
    private Date effectDate;
    private Long operatorId;
    private String operatorName;
    private String billCode;
    /**
     * sort is a Long here, while the detail VOs in this package hold sort as a String.
     */
    private Long sort;
    /**
     * Holds an empty list rather than null when a record has no detail rows.
     */
    private List<RecorddesignestimatedetailVO> recorddesignestimatedetailEntities = new ArrayList<>();
}

/*
 * Monthly supplier evaluation bill of one project and month, with the evaluating employee,
 * progress counts and detail rows.
 */
package com.lorlalio.business.evaluation.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierMonthlyEvalVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<SupplierMonthlyEvalDetailVO> supplierMonthlyEvalDetailEntities;

    private String billCode;

    private Long orgId;

    private String orgCode;

    private String orgName;

    private Long projectId;

    private String projectCode;

    private String projectName;

    private Integer businessType;

    /**
     * Integer here, while the summary detail row holds serviceCategory as a String, so copying
     * between the two needs a conversion.
     */
    private Integer serviceCategory;

    private String evalMonth;

    private Long employeeId;

    private String employeeName;

    private Integer contractCount;

    private Integer evaluatedCount;

    private Integer billState;
}

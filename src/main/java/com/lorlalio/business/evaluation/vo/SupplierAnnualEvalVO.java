/*
 * Carries one annual supplier evaluation bill for an organization and year period, with its detail
 * rows; Lombok generates the accessors, and equals also compares BaseVO's fields.
 */
package com.lorlalio.business.evaluation.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierAnnualEvalVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long orgId;

    private String orgName;

    private String yearPeriod;

    private Integer billState;

    private List<SupplierAnnualEvalDetailVO> supplierAnnualEvalDetailList;
}

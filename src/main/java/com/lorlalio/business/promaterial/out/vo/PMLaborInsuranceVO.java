/*
 * Carries the header of a labour-protection basis for one employee over a start and end date, as a
 * Lombok bean whose equality includes BaseVO's fields; the detail bean carries the same String
 * planId field.
 */
package com.lorlalio.business.promaterial.out.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 劳保领用依据 (pm_labor_insurance)
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PMLaborInsuranceVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String planId;
    private String employeeCode;
    private String personnelId;
    private String positionTypeId;
    private Date startDate;
    private Date endDate;
    private Integer isSpecial;
}

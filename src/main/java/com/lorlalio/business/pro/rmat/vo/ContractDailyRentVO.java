package com.lorlalio.business.pro.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A rent contract's daily rent line, as callers send and read it; the subject is the material's, from the share centre.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractDailyRentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private Long orgId;

    private Long projectDepartmentId;

    private Long materialId;

    private String materialCode;

    private String materialName;

    private Long materialTypeId;

    private String materialTypeName;

    private String spec;

    private Long unitId;

    private String unitName;

    private BigDecimal count;

    private Long subjectId;

    private String subjectName;
}

/*
 * Holds one imported material row: plain text fields, requireNum as a BigDecimal and deliveryDate
 * as a Date. errorMsg and rowState are strings that travel with the row.
 */
package com.lorlalio.business.zdstender.requirement.vo;

import java.util.Date;
import java.math.BigDecimal;
import java.io.Serializable;

import lombok.Data;

@Data
public class RequireMaterialImportVO implements Serializable {

    private static final long serialVersionUID = 1L;
    private Long id;
    private String materialName;
    private String propertyValue;
    private String detailUnitName;
    private String brandNames;
    private String projectCode;
    private String projectName;
    private String professionalEmpName;
    private String projectManagerName;
    private String detailMemo;
    private String errorMsg;
    /**
     * BigDecimal keeps the imported quantity exact.
     */
    private BigDecimal requireNum;
    private Date deliveryDate;
    private String rowState;
}

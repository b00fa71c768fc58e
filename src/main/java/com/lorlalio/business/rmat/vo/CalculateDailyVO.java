/*
 * Data holder that pairs a contract, a project and a material with quantities, units and
 * conversion scales over a start date and an end date. Lombok builds the accessors, and with
 * callSuper its equals and hashCode include BaseVO's fields.
 */
package com.lorlalio.business.rmat.vo;

import java.math.BigDecimal;
import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CalculateDailyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal checkNum;

    /**
     * contractId is a String here, while projectId and materialId are Longs.
     */
    private String contractId;

    private String contractName;

    private Date endDate;

    private BigDecimal exitNum;

    private String infoId;

    private String materialCode;

    private Long materialId;

    private String materialName;

    private Long materialSourceId;

    private Integer materialState;

    private Long materialTypeId;

    private String materialTypeName;

    private BigDecimal num;

    private String parameterId;

    private BigDecimal periodNum;

    private Long projectId;

    private BigDecimal realTransScale;

    private Long realUnitId;

    private String realUnitName;

    private BigDecimal rentTransScale;

    private Long rentUnitId;

    private String rentUnitName;

    private BigDecimal scrapNum;

    private String spec;

    private Date startDate;

    private BigDecimal stopNum;

    private String supplierName;

    private Long unitId;

    private String unitName;
}

/*
 * Holds one quantity movement of a material, with its source and the counts started, stopped,
 * exited and scrapped. MaterialVO keeps lists of these.
 */
package com.lorlalio.business.rmat.vo;

import java.math.BigDecimal;
import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * There is no callSuper here, so equals and hashCode compare only the fields below and ignore
 * BaseVO's.
 */
@Data
public class MaterialFlowVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer materialState;

    private BigDecimal num;

    private Date operationDate;

    private String parameterId;

    private Long sourceId;

    private String sourceType;

    private BigDecimal startedNum;

    private BigDecimal stopedNum;

    private String useStatus;

    private BigDecimal checkNum;

    private BigDecimal exitStartNum;

    private BigDecimal exitStopNum;

    private BigDecimal scrapStartNum;

    private BigDecimal scrapStopNum;

    private BigDecimal stopNum;
}

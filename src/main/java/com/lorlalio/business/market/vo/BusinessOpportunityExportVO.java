package com.lorlalio.business.market.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * A business opportunity as its export lists it.
 */
@Data
public class BusinessOpportunityExportVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectId;

    private Integer resultState;

    private Boolean projectIsSet;
}

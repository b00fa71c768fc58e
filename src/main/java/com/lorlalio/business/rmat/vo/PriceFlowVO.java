package com.lorlalio.business.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 单价流水: the prices of a rent contract's materials from the bill (sourceId, billTypeCode) that set them.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PriceFlowVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;

    private String billTypeCode;

    private Integer flowType;

    private String contractId;

    private String infoId;

    private Long materialId;

    /** 启用 1 / 停用 0 */
    private String useStatus;

    private Date detailDate;

    private BigDecimal price;

    private BigDecimal taxPrice;

    private BigDecimal taxRate;
}

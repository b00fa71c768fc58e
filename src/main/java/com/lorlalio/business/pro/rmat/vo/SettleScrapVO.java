package com.lorlalio.business.pro.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A rent settlement's scrap line, as callers send and read it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SettleScrapVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long settleId;

    private Long sourceId;
}

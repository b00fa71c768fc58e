package com.lorlalio.business.promaterial.sale.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A sale as ISaleService's save and delete take it; no job of the program calls them.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SaleVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}

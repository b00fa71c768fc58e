/*
 * Carries a material supplier change bill; beyond the inherited base fields it adds only the id of
 * the supplier being changed.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资供应商信息变更
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatSupplierChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long supplierId;
}

package com.lorlalio.business.zdssupbusiness.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The page's and the far side's view of MatInvoiceFileEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatInvoiceFileVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;
}

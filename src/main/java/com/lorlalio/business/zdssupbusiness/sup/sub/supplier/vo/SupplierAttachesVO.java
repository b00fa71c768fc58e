package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A file of the subcontract supplier archive (ejc-zdssupplier-web answers it in SupplierVO.attachesList).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierAttachesVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** The file's type name; the types of PlanConstant.excludeNameMap are not shown to the supplier. */
    private String fileType;
}

package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包供应商档案 (the archive that the company side keeps of this supplier)
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    /** The archive's files; queryDetail leaves out the types of PlanConstant.excludeNameMap. */
    private List<SupplierAttachesVO> attachesList;
}

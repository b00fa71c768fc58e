package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 物资供应商联系人变更单；no built caller reads its columns yet.
 */
@TableName("ejc_supplier_material_linker_change")
public class MatLinkerChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}

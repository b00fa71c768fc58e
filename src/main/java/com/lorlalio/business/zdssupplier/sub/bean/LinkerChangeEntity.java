package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 分包供应商联系人变更单；ILinkerService 的变更方法用到它，这些方法在本程序中无人调用。
 */
@TableName("ejc_supplier_sub_linker_change")
public class LinkerChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}

/*
 * Maps a row of tcx_material_type with a code, a name and the relation text firstRelation, stored
 * as given.
 */
package com.lorlalio.business.basedata.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 物资类型：firstRelation 为对照的物料编码首字符。
 */
@Data
@TableName("tcx_material_type")
public class MaterialTypeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    private String firstRelation;
}

package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包类型: a subcontract type (professional package) of the ERP's tree, sourceId its ERP id,
 * longCode the codes of its path.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_sub_type")
public class SubTypeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String sourceId;
    private Long parentId;
    private String code;
    private String name;
    private String longCode;
}

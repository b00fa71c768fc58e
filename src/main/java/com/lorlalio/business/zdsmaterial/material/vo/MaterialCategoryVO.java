/*
 * Carries one material category for display and editing: code and name, the parent's id, code and
 * name, source ids and source type, several flags, a product code, sequence, a leaf flag and the
 * properties attached to it. Lombok's @Data generates the accessors, equals and hashCode.
 * propertyList starts as an empty list, so callers can append to it without a null check.
 */
package com.lorlalio.business.zdsmaterial.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 物资分类：树的一个节点（innerCode 为从根到它的 id，以 | 分隔），ERP 的分类为其来源（sourceId）
 */
@Data
public class MaterialCategoryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    private String innerCode;

    private Long parentId;

    private String parentCode;

    private String parentName;

    //ERP 中的分类 id 及其上级的
    private String sourceId;

    private String parentSourceId;

    //来源：1 ERP 同步，2 本系统新增
    private String sourceType;

    private Integer enabled;

    //是否设置属性
    private Integer propertyFlag;

    //是否协同验收
    private Integer coordinationFlag;

    //是否控制品牌
    private String brandControlFlag;

    private String productCode;

    private Integer productCodeFlag;

    private Integer sequence;

    private Boolean leafFlag;

    private String description;

    private String propertyShowName;

    private List<MaterialCategoryPropertyVO> propertyList = new ArrayList<>();
}

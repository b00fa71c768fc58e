/*
 * Maps one node of the ejc_honesty_qualification_category tree. Lombok @Data supplies the
 * accessors, and BaseEntity supplies the id that the tree links use.
 */
package com.lorlalio.business.honesty.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;


/**
 * 执业资格分类：树形（parentId，innerCode 为上级的 innerCode|本级 id）
 */
@Data
@TableName("ejc_honesty_qualification_category")
public class QualificationCategoryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String categoryName;

    private String categoryCode;

    private String remarks;

    private Integer sequence;

    private Long parentId;

    /**
     * For example, a category with id 12 under a parent whose innerCode is 3 holds 3|12.
     */
    private String innerCode;
}

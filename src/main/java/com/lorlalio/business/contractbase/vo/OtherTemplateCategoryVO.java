/*
 * Holds one entry of another template category list as a Lombok data bean whose equals and
 * hashCode include BaseVO's fields; pid points to a parent category and enableStatus is a String
 * code.
 */
package com.lorlalio.business.contractbase.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 其他模板分类
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OtherTemplateCategoryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 编码 */
    private String code;

    /** 名称 */
    private String name;

    /** 上级分类 */
    private Long pid;

    /** 所属组织 */
    private Long belongOrgId;

    /** 启用状态 1 启用 */
    private String enableStatus;

    /** 排序 */
    private Integer sequence;
}

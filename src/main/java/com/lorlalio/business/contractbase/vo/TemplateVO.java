/*
 * Carries a template's category id and Integer enable status; TemplateServiceImpl maps it to and
 * from the template entity.
 */
package com.lorlalio.business.contractbase.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同底稿模板
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TemplateVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 合同分类 */
    private Long categoryId;
    /** 启用状态 1 启用 */
    private Integer enableStatus;
}

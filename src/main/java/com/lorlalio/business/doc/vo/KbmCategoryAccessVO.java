/*
 * Transfer object mirroring KbmCategoryAccessEntity's fields by name; the save and delete service
 * methods take lists of it.
 */
package com.lorlalio.business.doc.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 知识库分类的管理角色
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class KbmCategoryAccessVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long categoryId;

    private String categoryName;

    private Long roleId;

    private String roleCode;

    private String roleName;
}

/*
 * Transfer object mirroring DocCategoryEntity's fields by name; it is the element type returned by
 * findParentsById.
 */
package com.lorlalio.business.doc.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 文档文件夹
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DocCategoryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String categoryName;

    private Long parentId;

    private String innerCode;
}

/*
 * Transfer object mirroring DocCategoryBillTypeRelationEntity's fields by name; the save and
 * delete service methods take lists of it.
 */
package com.lorlalio.business.doc.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 文档文件夹对应的单据类型
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DocCategoryBillTypeRelationVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long categoryId;

    private String billTypeCode;

    private String billTypeName;
}

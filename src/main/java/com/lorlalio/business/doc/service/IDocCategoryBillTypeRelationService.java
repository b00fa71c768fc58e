/*
 * Service contract for DocCategoryBillTypeRelationEntity. It adds batch save and delete of
 * relation VO lists, each answered with a CommonResponse of String, and a lookup of relation
 * entities by a billType string.
 */
package com.lorlalio.business.doc.service;

import com.lorlalio.business.doc.bean.DocCategoryBillTypeRelationEntity;
import com.lorlalio.business.doc.vo.DocCategoryBillTypeRelationVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IDocCategoryBillTypeRelationService extends IBaseService<DocCategoryBillTypeRelationEntity> {

    CommonResponse<String> saveDocCategoryBillType(List<DocCategoryBillTypeRelationVO> voList);

    CommonResponse<String> deleteDocCategoryBillType(List<DocCategoryBillTypeRelationVO> voList);

    List<DocCategoryBillTypeRelationEntity> queryBillTypeIdList(String billType);
}

/*
 * Service contract for DocCategoryRoleRelationEntity. It extends IBaseService with batch save and
 * delete of relation VO lists, and with lookups that return DocCategoryEntity lists either by user
 * id and type or by bill type and category.
 */
package com.lorlalio.business.doc.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.doc.bean.DocCategoryEntity;
import com.lorlalio.business.doc.bean.DocCategoryRoleRelationEntity;
import com.lorlalio.business.doc.vo.DocCategoryRoleRelationVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IDocCategoryRoleRelationService extends IBaseService<DocCategoryRoleRelationEntity> {

    CommonResponse<String> saveDocCategoryRole(List<DocCategoryRoleRelationVO> voList);

    CommonResponse<String> deleteDocCategoryRole(List<DocCategoryRoleRelationVO> voList);

    /**
     * Unlike getAllByUserId, this returns a JSONObject wrapped in CommonResponse rather than a
     * plain entity list.
     */
    CommonResponse<JSONObject> getListByUserId(Long userId);

    List<DocCategoryEntity> getAllByUserId(Long userId, String type);

    List<DocCategoryEntity> getAllByBillType(String type, String category);
}

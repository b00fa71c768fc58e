/*
 * Service contract for DocCategoryEntity that adds a parent lookup by id returning VOs and two
 * child lookups by pid returning entities.
 */
package com.lorlalio.business.doc.service;

import com.lorlalio.business.doc.bean.DocCategoryEntity;
import com.lorlalio.business.doc.vo.DocCategoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IDocCategoryService extends IBaseService<DocCategoryEntity> {

    List<DocCategoryVO> findParentsById(Long id);
    List<DocCategoryEntity> findChildrenByPid(Long pid);
    List<DocCategoryEntity> findDirectChildrenByPid(Long pid);

}

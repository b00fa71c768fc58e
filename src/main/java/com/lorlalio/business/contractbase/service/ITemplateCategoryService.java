/*
 * Service contract for the template category tree: paged parent lookup, code check, whole-tree and
 * same-level queries, enable-status change, delete-or-check, relation removal and lookup by
 * template id. Most results come wrapped in CommonResponse.
 */
package com.lorlalio.business.contractbase.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.contractbase.entity.TemplateCategoryEntity;
import com.lorlalio.business.contractbase.vo.TemplateCategoryVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ITemplateCategoryService extends IBaseService<TemplateCategoryEntity> {
    CommonResponse<IPage<TemplateCategoryVO>> getCategoryParent(QueryParam param);

    boolean checkProperty(String code);

    CommonResponse<List<TemplateCategoryVO>> queryTree();

    CommonResponse<List<TemplateCategoryVO>> querySameLevel(String parentId);

    CommonResponse<TemplateCategoryVO> updateEnableStatus(TemplateCategoryVO vo);

    CommonResponse<String> deleteOrCheck(List<TemplateCategoryVO> vo);

    void removeRelationByCategory(List<TemplateCategoryVO> vo);

    /**
     * Overload of querySameLevel that also narrows by a type string, while the one-argument form
     * takes only the parent id, passed as a String.
     */
    CommonResponse<List<TemplateCategoryVO>> querySameLevel(String parentId, String type);

    TemplateCategoryEntity getOneByTemplateId(Long templateId);
}

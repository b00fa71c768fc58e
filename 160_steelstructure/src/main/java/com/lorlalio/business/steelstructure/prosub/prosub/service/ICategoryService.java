/*
 * Declares category operations over the shared base service, with plain lists for queries and
 * common-response wrappers for saves and deletes.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service;

import com.lorlalio.business.steelstructure.prosub.prosub.bean.CategoryEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.vo.CategoryVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * (Category)表服务接口
 * @ClassName ICategoryService
 */
public interface ICategoryService extends IBaseService<CategoryEntity> {

    /**
     * Returns bare ids rather than view objects.
     */
    List<Long> queryUnenabledCategoryListId();

    /**
     * 根据id查询当前及子集数据
     * @param id
     * @return
     */
    List<CategoryVO> queryRemoveListByIds(Long id);

    /**
     * 查询费用类别数据
     * @return
     */
    List<CategoryVO> queryLabsubCategoryList(QueryParam param);

    /**
     * A single method handles both insert and update, and returns the view object inside the
     * common response.
     */
    CommonResponse<CategoryVO> saveOrUpdateLabsubCategory(CategoryVO categoryVO);

    /**
     * Takes a list of view objects rather than ids, and reports the outcome as a string inside the
     * common response.
     */
    CommonResponse<String> deleteById(List<CategoryVO> categoryVOList);
}

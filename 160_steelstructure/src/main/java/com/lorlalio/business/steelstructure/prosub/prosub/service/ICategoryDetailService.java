/*
 * Declares the category detail service on top of the shared base service. Saves and tree lookups
 * come back inside the common response wrapper, while the item list query returns a plain list.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.steelstructure.prosub.prosub.bean.CategoryDetailEntity;
import com.lorlalio.foundation.share.vo.LabsubItemVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * @ClassName ICategoryDetailService
 */
public interface ICategoryDetailService extends IBaseService<CategoryDetailEntity> {

    /**
     * One method covers both insert and update, and the resulting item is returned inside the
     * common response wrapper.
     */
    CommonResponse<LabsubItemVO> saveOrUpdateLabsubItem(LabsubItemVO labsubItemVO);

    /**
     * The caller builds the filter as a raw query wrapper and passes it with the page object, but
     * the result is a plain list rather than a page.
     */
    List<LabsubItemVO> queryLabsubItemList(Page<LabsubItemVO> page, QueryWrapper queryWrapper);

    /**
     * @description: 树形
     * @param categoryId
     * @param categoryName
     * @return
     */
    CommonResponse<List<Map<String, Object>>> queryWholeTreeItemsById(String categoryId, String categoryName);

    /**
     * @description: 根据费用类别id修改科目id
     * @param categoryId
     * @param id
     * @param name
     * @return
     */
    CommonResponse updateByCategoryId(Long categoryId, Long id, String name);
}

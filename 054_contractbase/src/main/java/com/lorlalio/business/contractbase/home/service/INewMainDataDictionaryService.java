/*
 * Declares the dictionary service for NewMainDataDictionaryEntity on top of the inherited
 * IBaseService operations. It adds two paged pulls that return entity lists inside a
 * CommonResponse, and a lookup by name that returns VOs.
 */
package com.lorlalio.business.contractbase.home.service;

import com.lorlalio.business.contractbase.home.bean.NewMainDataDictionaryEntity;
import com.lorlalio.business.contractbase.home.vo.NewMainDataDictionaryVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 主数据数据字典
 *
 */
public interface INewMainDataDictionaryService  extends IBaseService<NewMainDataDictionaryEntity>{
    /**
     * pageNum and pageSize are boxed Integers, so callers may pass null; how that is treated is
     * left to the implementation.
     */
    CommonResponse<List<NewMainDataDictionaryEntity>> pullMainDataDictionary(Integer pageNum, Integer pageSize);

    CommonResponse<List<NewMainDataDictionaryEntity>> pullMainIndustryDataDictionary(Integer pageNum, Integer pageSize);

    List<NewMainDataDictionaryVO> getMainDataDictionary(String name);
}

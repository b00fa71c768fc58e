package com.lorlalio.business.pub.service;

import com.lorlalio.business.pub.bean.DataDictionaryEntity;
import com.lorlalio.business.pub.vo.DataDictionaryVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IDataDictionaryService extends IBaseService<DataDictionaryEntity> {

    /**
     * The entries whose fields equal the given values (fields by name), in line order.
     */
    List<DataDictionaryVO> queryUnitBumber(Map<String, String> conditionMap);

    CommonResponse<DataDictionaryVO> saveOrUpdate(DataDictionaryVO saveOrUpdateVO);
}

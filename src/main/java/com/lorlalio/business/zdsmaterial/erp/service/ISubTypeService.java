/*
 * Service over SubTypeEntity. It has a batch read of entities by string source category ids and a
 * batch read of SubTypeVO by Long ids. A tree query takes a QueryParam and returns a fastjson
 * JSONObject.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.erp.bean.SubTypeEntity;
import com.lorlalio.business.zdsmaterial.material.vo.SubTypeVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISubTypeService extends IBaseService<SubTypeEntity> {
    List<SubTypeEntity> getAllBySourceIds(List<String> sourceCategoryIds);

    JSONObject querySubTypeTree(QueryParam param);

    List<SubTypeVO> getAllByIds(List<Long> categoryIds);
}

/*
 * Declares category-setting operations on MaterialCategorySettingsEntity beyond IBaseService.
 * Three of them wrap their result in a CommonResponse; returnSettings instead hands back a bare
 * map.
 */
package com.lorlalio.business.zdsmaterial.material.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategorySettingsEntity;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategorySettingsVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IMaterialCategorySettingsService extends IBaseService<MaterialCategorySettingsEntity> {

    CommonResponse<MaterialCategorySettingsVO> saveOrUpdate(@RequestBody MaterialCategorySettingsVO param);

    CommonResponse<JSONObject> queryCategoryList(QueryParam queryParam);

    /**
     * Takes the same VO type as saveOrUpdate but answers only with a Boolean wrapped in a
     * CommonResponse.
     */
    CommonResponse<Boolean> betweenMinAndMaxRation(MaterialCategorySettingsVO param);

    /**
     * Groups entity lists under Long keys; the signature alone does not say whether every
     * requested id becomes a key.
     */
    Map<Long, List<MaterialCategorySettingsEntity>> returnSettings(List<Long> categoryIds);
}

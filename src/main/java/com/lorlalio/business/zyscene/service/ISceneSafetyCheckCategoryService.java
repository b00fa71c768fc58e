/*
 * Declares lookups over safety check categories. They mirror the quality category service: by one
 * code, by parent id or code lists, and view objects by parent id or a parameter map.
 */
package com.lorlalio.business.zyscene.service;

import com.lorlalio.business.zyscene.bean.SceneSafetyCheckCategoryEntity;
import com.lorlalio.business.zyscene.vo.SceneSafetyCheckCategoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface ISceneSafetyCheckCategoryService extends IBaseService<SceneSafetyCheckCategoryEntity> {
    SceneSafetyCheckCategoryEntity queryByCode(String parentCode);

    /**
     * Takes a list of parent ids, like the quality category service's method with the same name.
     */
    List<SceneSafetyCheckCategoryEntity> queryListByPid(List<Long> ids);

    List<SceneSafetyCheckCategoryEntity> queryByCodes(ArrayList<String> codeList);

    List<SceneSafetyCheckCategoryVO> queryAllByPid(Long pid);

    /**
     * Filters by whatever keys the parameter map carries and returns view objects.
     */
    List<SceneSafetyCheckCategoryVO> queryList(Map<String, Object> param);
}

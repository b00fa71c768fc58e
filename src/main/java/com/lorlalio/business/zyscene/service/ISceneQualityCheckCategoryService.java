/*
 * Declares lookups over quality check categories. You can look them up by a single code, by a list
 * of parent ids or a list of codes, or get view objects by parent id or a parameter map.
 */
package com.lorlalio.business.zyscene.service;

import com.lorlalio.business.zyscene.bean.SceneQualityCheckCategoryEntity;
import com.lorlalio.business.zyscene.vo.SceneQualityCheckCategoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface ISceneQualityCheckCategoryService extends IBaseService<SceneQualityCheckCategoryEntity> {
    /**
     * Looks up one category by the code passed in, even though the parameter is named pid.
     */
    SceneQualityCheckCategoryEntity queryByCode(String pid);

    List<SceneQualityCheckCategoryEntity> queryListByPid(List<Long> pidList);

    List<SceneQualityCheckCategoryEntity> queryByCodes(ArrayList<String> strings);

    /**
     * Returns view objects rather than entities for the given parent id.
     */
    List<SceneQualityCheckCategoryVO> queryAllByPid(Long pid);

    List<SceneQualityCheckCategoryVO> queryList(Map<String, Object> param);
}

/*
 * Declares queries for quality check items: view objects for a list of category ids, and one
 * entity by its code.
 */
package com.lorlalio.business.zyscene.service;

import com.lorlalio.business.zyscene.bean.SceneQualityCheckItemEntity;
import com.lorlalio.business.zyscene.vo.SceneQualityCheckItemVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISceneQualityCheckItemService extends IBaseService<SceneQualityCheckItemEntity> {
    List<SceneQualityCheckItemVO> queryListByCategoryId(List<Long> idList);

    SceneQualityCheckItemEntity getByCode(String code);
}

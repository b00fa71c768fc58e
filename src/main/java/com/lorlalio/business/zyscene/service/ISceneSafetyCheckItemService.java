/*
 * Declares queries for safety check items: view objects for a list of category ids, and one entity
 * by its code.
 */
package com.lorlalio.business.zyscene.service;

import com.lorlalio.business.zyscene.bean.SceneSafetyCheckItemEntity;
import com.lorlalio.business.zyscene.vo.SceneSafetyCheckItemVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISceneSafetyCheckItemService extends IBaseService<SceneSafetyCheckItemEntity> {

    List<SceneSafetyCheckItemVO> queryListByCategoryId(List<Long> idList);

    SceneSafetyCheckItemEntity getByCode(String code);

}

/*
 * Declares the service contract for scene inspection records, adding one query that takes a
 * parameter map and returns untyped map rows.
 */
package com.lorlalio.business.zyscene.service;

import com.lorlalio.business.zyscene.bean.SceneInspectionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface ISceneInspectionService extends IBaseService<SceneInspectionEntity> {
    List<Map> queryDryingList(Map<String, Object> params);
}

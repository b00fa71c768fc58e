/*
 * Extends the generic BaseServiceImpl for SceneInspectionEntity and adds one query,
 * queryDryingList. That query passes its parameter map straight to the mapper and returns the rows
 * as untyped maps.
 */
package com.lorlalio.business.scene.service.impl;

import com.lorlalio.business.scene.bean.SceneInspectionEntity;
import com.lorlalio.business.scene.mapper.SceneInspectionMapper;
import com.lorlalio.business.scene.service.ISceneInspectionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sceneInspectionService")
public class SceneInspectionServiceImpl extends BaseServiceImpl<SceneInspectionMapper, SceneInspectionEntity> implements ISceneInspectionService {

    /**
     * Filled by Spring field injection; queryDryingList is the only code in this class that reads
     * it.
     */
    @Autowired
    private SceneInspectionMapper mapper;

    @Override
    public List<Map> queryDryingList(Map<String, Object> queryParams) {
        // No checks happen here. A null or empty map goes to the mapper as is, and the mapper's
        // list comes back unchanged.
        return  mapper.queryDryingList(queryParams);
    }
}

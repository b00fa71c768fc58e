/*
 * MyBatis mapper for SceneInspectionEntity, with the shared CRUD operations plus one map-based
 * list query.
 */
package com.lorlalio.business.zyscene.mapper;

import com.lorlalio.business.zyscene.bean.SceneInspectionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SceneInspectionMapper extends BaseCrudMapper<SceneInspectionEntity> {

    /**
     * The whole argument map is bound as params, so the statement reads its keys as params.key.
     */
    List<Map> queryDryingList(@Param("params") Map<String, Object> params);
}

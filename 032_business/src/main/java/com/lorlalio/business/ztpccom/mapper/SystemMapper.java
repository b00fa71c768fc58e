/*
 * MyBatis mapper typed on SystemRtEntity for base CRUD, with three extra queries: one takes a list
 * of SystemEntity, one a single string, and one a parameter map that yields DcFileTypeQuery rows.
 */
package com.lorlalio.business.ztpccom.mapper;

import com.lorlalio.business.ztpccom.bean.DcFileTypeQuery;
import com.lorlalio.business.ztpccom.bean.SystemEntity;
import com.lorlalio.business.ztpccom.bean.SystemRtEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SystemMapper extends BaseCrudMapper<SystemRtEntity> {

    /**
     * The list is bound under the name "systemEntities", which the mapped statement must use to
     * iterate it.
     */
    List<SystemRtEntity> selectByCode(@Param("systemEntities") List<SystemEntity> systemEntities);

    List<SystemEntity> selectByTableName(@Param("tableName") String tableName);

    List<DcFileTypeQuery> dcFileTypeQuery(@Param("params") Map<String, Object> params);
}

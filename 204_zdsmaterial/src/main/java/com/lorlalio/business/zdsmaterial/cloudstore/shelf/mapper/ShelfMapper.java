/*
 * Provides MyBatis access to shelf rows: inherited CRUD plus one query that returns untyped rows
 * for export.
 */
package com.lorlalio.business.zdsmaterial.cloudstore.shelf.mapper;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.cloudstore.shelf.bean.ShelfEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 货架 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ShelfMapper extends BaseCrudMapper<ShelfEntity> {

    /**
     * The shelfIds and orgIds lists are bound under those parameter names for the mapped
     * statement, and each result row comes back as a JSONObject rather than an entity.
     */
    List<JSONObject> getSubExportList(@Param("shelfIds") List<Long> shelfIds, @Param("orgIds") List<Long> orgIds);
}

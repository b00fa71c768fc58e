/*
 * Mapper for disposal headers, adding two paged-search statements to the base CRUD methods. Both
 * take the same search map, bound under the name params.
 */
package com.lorlalio.business.zdsmaterial.out.mapper;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.out.bean.DisposeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DisposeMapper extends BaseCrudMapper<DisposeEntity> {

    int pageCount(@Param("params") Map<String, Object> params);

    List<JSONObject> pageList(@Param("params") Map<String, Object> params);
}

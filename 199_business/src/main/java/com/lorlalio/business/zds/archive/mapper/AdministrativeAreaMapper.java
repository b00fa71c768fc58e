/*
 * MyBatis mapper for administrative-area entities. It inherits the shared CRUD operations and adds
 * queryList, whose filter map reaches the SQL under the name params.
 */
package com.lorlalio.business.zds.archive.mapper;

import com.lorlalio.business.zds.archive.bean.AdministrativeAreaEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface AdministrativeAreaMapper extends BaseCrudMapper<AdministrativeAreaEntity> {
    /**
     * 查询
     */
    List<Map> queryList(@Param("params") Map<String, Object> params);
}

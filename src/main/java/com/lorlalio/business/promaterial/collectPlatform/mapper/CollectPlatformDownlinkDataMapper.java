/*
 * Declares the MyBatis mapper for collection-platform downlink rows; it inherits generic CRUD from
 * BaseCrudMapper and adds a lookup that turns a project id into a project name.
 */
package com.lorlalio.business.promaterial.collectPlatform.mapper;

import com.lorlalio.business.promaterial.collectPlatform.bean.CollectPlatformDownlinkDataEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CollectPlatformDownlinkDataMapper extends BaseCrudMapper<CollectPlatformDownlinkDataEntity> {

    /**
     * @Description 查询项目
     * @param id
     * @return java.lang.String
    */
    String getProjectName(Long id);
}

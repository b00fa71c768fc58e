/*
 * MyBatis mapper for PortalCostEntity that declares no queries of its own and uses only inherited
 * CRUD methods.
 */
package com.lorlalio.business.contractbase.project.mapper;

import com.lorlalio.business.contractbase.project.model.entity.PortalCostEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PortalCostMapper extends BaseCrudMapper<PortalCostEntity> {
}

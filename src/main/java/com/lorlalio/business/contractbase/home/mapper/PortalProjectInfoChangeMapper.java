/*
 * MyBatis mapper for PortalProjectInfoChangeEntity with no queries of its own beyond
 * BaseCrudMapper.
 */
package com.lorlalio.business.contractbase.home.mapper;

import com.lorlalio.business.contractbase.home.bean.PortalProjectInfoChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PortalProjectInfoChangeMapper extends BaseCrudMapper<PortalProjectInfoChangeEntity> {

}

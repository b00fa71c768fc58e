/*
 * MyBatis mapper for MaintenanceApplyEntity that adds nothing to the CRUD methods of
 * BaseCrudMapper.
 */
package com.lorlalio.business.asset.mapper;

import com.lorlalio.business.asset.bean.MaintenanceApplyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaintenanceApplyMapper extends BaseCrudMapper<MaintenanceApplyEntity> {

}

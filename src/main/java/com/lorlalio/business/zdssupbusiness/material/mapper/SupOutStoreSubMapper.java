package com.lorlalio.business.zdssupbusiness.material.mapper;

import com.lorlalio.business.zdssupbusiness.material.bean.SupOutStoreSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis mapper for SupOutStoreSubEntity that declares no members and inherits all of its
 * operations from BaseCrudMapper.
 */
@Mapper
public interface SupOutStoreSubMapper extends BaseCrudMapper<SupOutStoreSubEntity> {

}

package com.lorlalio.business.zdssupbusiness.material.mapper;

import com.lorlalio.business.zdssupbusiness.material.bean.SupOutStoreEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis mapper for SupOutStoreEntity, relying wholly on the operations inherited from
 * BaseCrudMapper.
 */
@Mapper
public interface SupOutStoreMapper extends BaseCrudMapper<SupOutStoreEntity> {

}

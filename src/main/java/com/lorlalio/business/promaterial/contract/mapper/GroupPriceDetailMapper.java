/*
 * MyBatis mapper for GroupPriceDetailEntity, registered by @Mapper, with every CRUD statement
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.business.promaterial.contract.mapper;

import com.lorlalio.business.promaterial.contract.bean.GroupPriceDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface GroupPriceDetailMapper extends BaseCrudMapper<GroupPriceDetailEntity> {
}

/*
 * MyBatis mapper for ElectronicFenceConfigChangeDetailEntity; @Mapper marks it for MyBatis, and
 * all of its methods come from BaseCrudMapper.
 */
package com.lorlalio.business.promaterial.electronicFence.mapper;

import com.lorlalio.business.promaterial.electronicFence.bean.ElectronicFenceConfigChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ElectronicFenceConfigChangeDetailMapper extends BaseCrudMapper<ElectronicFenceConfigChangeDetailEntity> {

}

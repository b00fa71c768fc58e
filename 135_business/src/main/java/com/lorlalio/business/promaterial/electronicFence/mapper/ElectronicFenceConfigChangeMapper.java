/*
 * MyBatis mapper for ElectronicFenceConfigChangeEntity; @Mapper marks it for MyBatis, and its
 * methods come from BaseCrudMapper.
 */
package com.lorlalio.business.promaterial.electronicFence.mapper;

import com.lorlalio.business.promaterial.electronicFence.bean.ElectronicFenceConfigChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ElectronicFenceConfigChangeMapper extends BaseCrudMapper<ElectronicFenceConfigChangeEntity> {

}

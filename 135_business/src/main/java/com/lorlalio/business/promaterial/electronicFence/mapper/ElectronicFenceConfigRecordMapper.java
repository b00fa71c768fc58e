/*
 * MyBatis mapper for ElectronicFenceConfigRecordEntity; @Mapper marks it for MyBatis, and its
 * methods come from BaseCrudMapper.
 */
package com.lorlalio.business.promaterial.electronicFence.mapper;

import com.lorlalio.business.promaterial.electronicFence.bean.ElectronicFenceConfigRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ElectronicFenceConfigRecordMapper extends BaseCrudMapper<ElectronicFenceConfigRecordEntity> {

}

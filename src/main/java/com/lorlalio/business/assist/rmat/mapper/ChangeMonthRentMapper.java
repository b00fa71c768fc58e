package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.ChangeMonthRentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 租赁大临设施设备-按月计费
 * @Description: 租赁大临设施设备-按月计费的Mapper接口
 */
@Mapper
public interface ChangeMonthRentMapper extends BaseCrudMapper<ChangeMonthRentEntity> {

}

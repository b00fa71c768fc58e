package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.ChangeDailyRentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 租赁大临设施设备-按日计费
 * @Description: 租赁大临设施设备-按日计费的Mapper接口
 */
@Mapper
public interface ChangeDailyRentMapper extends BaseCrudMapper<ChangeDailyRentEntity> {

}

package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.RecordDailyRentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 租赁大临设施设备-按日计费备案
 * @Description: 租赁大临设施设备-按日计费备案的Mapper接口
 */
@Mapper
public interface RecordDailyRentMapper extends BaseCrudMapper<RecordDailyRentEntity> {

}

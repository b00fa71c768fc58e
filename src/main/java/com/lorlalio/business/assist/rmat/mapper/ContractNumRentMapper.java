package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.ContractNumRentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 租赁大临设施设备-按数量计费
 * @Description: 租赁大临设施设备-按数量计费的Mapper接口
 */
@Mapper
public interface ContractNumRentMapper extends BaseCrudMapper<ContractNumRentEntity> {

}

package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.ContractFreezeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 停租所对应的大临设施设备点数Mapper接口
 * @Description: 停租所对应的大临设施设备点数的Mapper接口
 */
@Mapper
public interface ContractFreezeMapper extends BaseCrudMapper<ContractFreezeEntity> {

}

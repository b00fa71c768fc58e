package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.ContractRepairEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 大临设施设备维修合同Mapper接口
 * @Description: 大临设施设备维修合同的Mapper接口
 */
@Mapper
public interface ContractRepairMapper extends BaseCrudMapper<ContractRepairEntity> {

}

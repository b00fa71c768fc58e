package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.ContractOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 设施设备其他合同条款Mapper接口
 * @Description: 设施设备其他合同条款的Mapper接口
 */
@Mapper
public interface ContractOtherMapper extends BaseCrudMapper<ContractOtherEntity> {

}

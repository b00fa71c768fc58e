package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.ContractRelieveEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 大临设施设备合同解除Mapper接口
 * @Description: 大临设施设备合同解除的Mapper接口
 */
@Mapper
public interface ContractRelieveMapper extends BaseCrudMapper<ContractRelieveEntity> {

}

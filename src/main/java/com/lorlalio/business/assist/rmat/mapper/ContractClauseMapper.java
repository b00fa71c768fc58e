package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.ContractClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Title: 大临设施设备合同条款Mapper接口
 * @Description: 大临设施设备合同条款的Mapper接口
 */
@Mapper
public interface ContractClauseMapper extends BaseCrudMapper<ContractClauseEntity> {

}

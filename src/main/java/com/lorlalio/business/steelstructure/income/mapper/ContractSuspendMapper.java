package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.steelstructure.income.bean.ContractSuspendEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 合同缓停登记
 */
@Mapper
public interface ContractSuspendMapper extends BaseCrudMapper<ContractSuspendEntity> {
}

package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.steelstructure.income.bean.ContractRegisterHistoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 合同登记
 */
@Mapper
public interface ContractRegisterHistoryMapper extends BaseCrudMapper<ContractRegisterHistoryEntity> {
}

package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.steelstructure.income.bean.ContractSellConfessEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 进度审批
 */
@Mapper
public interface ContractSellConfessMapper extends BaseCrudMapper<ContractSellConfessEntity> {
}

package com.lorlalio.business.income.mapper;

import com.lorlalio.business.income.bean.ContractFinishSettleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 合同终结结算Mapper
 */
@Mapper
public interface ContractFinishSettleMapper extends BaseCrudMapper<ContractFinishSettleEntity> {

}

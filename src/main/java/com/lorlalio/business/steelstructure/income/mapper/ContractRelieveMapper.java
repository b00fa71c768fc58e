package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.steelstructure.income.bean.ContractRelieveEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 合同解除
 */
@Mapper
public interface ContractRelieveMapper extends BaseCrudMapper<ContractRelieveEntity> {
}

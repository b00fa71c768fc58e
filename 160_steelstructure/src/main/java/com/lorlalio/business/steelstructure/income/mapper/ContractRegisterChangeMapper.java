package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.steelstructure.income.bean.ContractRegisterChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 变更索赔签证
 */
@Mapper
public interface ContractRegisterChangeMapper extends BaseCrudMapper<ContractRegisterChangeEntity> {
}

/*
 * MyBatis mapper for contract clause rows. Besides the inherited CRUD it declares deleteByIds,
 * whose id list is bound to the SQL parameter name ids.
 */
package com.lorlalio.business.steelstructure.proother.contract.mapper;

import com.lorlalio.business.proother.contract.bean.ContractClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 其他专业预算合同条款 Mapper
 */
@Mapper
public interface ProotherContractClauseMapper extends BaseCrudMapper<ContractClauseEntity> {
    void deleteByIds(@Param("ids") List<Long> oldIds);

}

/*
 * MyBatis mapper for contract payment rows. Besides the inherited CRUD it declares deleteByIds,
 * whose id list is bound to the SQL parameter name ids.
 */
package com.lorlalio.business.steelstructure.proother.contract.mapper;

import com.lorlalio.business.proother.contract.bean.ContractPaymentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 其他专业预算付款方式信息 Mapper
 */
@Mapper
public interface ProotherContractPaymentMapper extends BaseCrudMapper<ContractPaymentEntity> {
    void deleteByIds(@Param("ids") List<Long> oldIds);

}

/*
 * MyBatis mapper for contract other-cost rows, adding a batch delete by id to BaseCrudMapper.
 */
package com.lorlalio.business.proother.contract.mapper;

import com.lorlalio.business.proother.contract.bean.ContractOtherCostEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ContractOtherCostMapper extends BaseCrudMapper<ContractOtherCostEntity> {

    /**
     * The id list is bound under the name ids for the statement.
     */
    void deleteByIds(@Param("ids") List<Long> ids);
}

/*
 * MyBatis mapper for contract detail rows. Besides the inherited CRUD it declares deleteByIds,
 * whose id list is bound to the SQL parameter name ids.
 */
package com.lorlalio.business.steelstructure.proother.contract.mapper;

import com.lorlalio.business.proother.contract.bean.ContractDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 其他类别清单子表明细 Mapper
 */
@Mapper
public interface ProotherContractDetailMapper extends BaseCrudMapper<ContractDetailEntity> {
    void deleteByIds(@Param("ids") List<Long> oldIds);

}

package com.lorlalio.business.temporary.contract.mapper;

import com.lorlalio.business.temporary.contract.bean.TemporaryContractFreezeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 临时工冻结合同
 */
@Mapper
public interface TemporaryContractFreezeMapper extends BaseCrudMapper<TemporaryContractFreezeEntity> {

}

package com.lorlalio.business.temporary.contract.mapper;

import com.lorlalio.business.temporary.contract.bean.TemporaryContractEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 临时工合同
 */
@Mapper
public interface TemporaryContractMapper extends BaseCrudMapper<TemporaryContractEntity> {

}

package com.lorlalio.business.temporary.contract.mapper;

import com.lorlalio.business.temporary.contract.bean.TemporaryContractRelieveEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 临时工解除合同
 */
@Mapper
public interface TemporaryContractRelieveMapper extends BaseCrudMapper<TemporaryContractRelieveEntity> {

}

package com.lorlalio.business.temporary.contract.mapper;

import com.lorlalio.business.temporary.contract.bean.TemporaryContractChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 临时工变更合同
 */
@Mapper
public interface TemporaryContractChangeMapper extends BaseCrudMapper<TemporaryContractChangeEntity> {

}

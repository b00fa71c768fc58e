package com.lorlalio.business.temporary.contract.mapper;

import com.lorlalio.business.temporary.contract.bean.TemporaryContractRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 临时工补充协议表
 */
@Mapper
public interface TemporaryContractRecordMapper extends BaseCrudMapper<TemporaryContractRecordEntity> {

}

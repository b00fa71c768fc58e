package com.lorlalio.business.temporary.contract.mapper;

import com.lorlalio.business.temporary.contract.bean.TemporaryPaymentRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 临时工付款业主台账表
 */
@Mapper
public interface TemporaryPaymentRecordMapper extends BaseCrudMapper<TemporaryPaymentRecordEntity> {

}

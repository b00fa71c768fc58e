package com.lorlalio.business.temporary.contract.mapper;

import com.lorlalio.business.temporary.contract.bean.TemporaryChangePaymentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 临时工变更合同付款台账
 */
@Mapper
public interface TemporaryChangePaymentMapper extends BaseCrudMapper<TemporaryChangePaymentEntity> {

}

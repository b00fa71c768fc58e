package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentChangeContractPaymentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 设备租赁变更台账与合同付款对应关系 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentChangeContractPaymentMapper extends BaseCrudMapper<RentChangeContractPaymentEntity> {

}

package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentChangeContractPaymentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 合同变更-付款及结算条款子表
 **/
@Mapper
public interface RentChangeContractPaymentMapper extends BaseCrudMapper<RentChangeContractPaymentEntity> {
}

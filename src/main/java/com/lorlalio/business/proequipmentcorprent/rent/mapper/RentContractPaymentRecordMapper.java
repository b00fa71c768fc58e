package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractPaymentRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 租赁合同付款变更记录表(RentContractPaymentRecordEntity)表服务接口
 */
@Mapper
public interface RentContractPaymentRecordMapper extends BaseCrudMapper<RentContractPaymentRecordEntity> {

}

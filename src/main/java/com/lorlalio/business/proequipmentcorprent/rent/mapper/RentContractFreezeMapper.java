package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractFreezeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 租赁合同冻结表(RentContractFreezeEntity)表服务接口
 */
@Mapper
public interface RentContractFreezeMapper extends BaseCrudMapper<RentContractFreezeEntity> {

}

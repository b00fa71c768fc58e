package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractRelieveEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 租赁合同解封表(RentContractRelieveEntity)表服务接口
 */
@Mapper
public interface RentContractRelieveMapper extends BaseCrudMapper<RentContractRelieveEntity> {

}

package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 设备租赁合同变更子表(RentContractChangeEntity)表服务接口
 */
@Mapper
public interface RentContractChangeMapper extends BaseCrudMapper<RentContractChangeEntity> {

}

package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 租赁合同变更记录子表(RentContractRecordEntity)表服务接口
 */
@Mapper
public interface RentContractRecordMapper extends BaseCrudMapper<RentContractRecordEntity> {

}

package com.lorlalio.business.proequipmentcorpout.contract.mapper;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractFreezeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

/**
 * The mapper of OutRentContractFreezeEntity.
 */
@Mapper
public interface OutRentContractFreezeMapper extends BaseCrudMapper<OutRentContractFreezeEntity> {

}

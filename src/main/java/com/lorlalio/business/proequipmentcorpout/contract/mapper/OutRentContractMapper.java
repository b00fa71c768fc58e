package com.lorlalio.business.proequipmentcorpout.contract.mapper;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

/**
 * The mapper of OutRentContractEntity.
 */
@Mapper
public interface OutRentContractMapper extends BaseCrudMapper<OutRentContractEntity> {

}

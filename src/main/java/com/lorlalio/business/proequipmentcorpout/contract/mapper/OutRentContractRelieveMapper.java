package com.lorlalio.business.proequipmentcorpout.contract.mapper;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractRelieveEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

/**
 * The mapper of OutRentContractRelieveEntity.
 */
@Mapper
public interface OutRentContractRelieveMapper extends BaseCrudMapper<OutRentContractRelieveEntity> {

}

package com.lorlalio.business.proequipmentcorpout.contract.mapper;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

/**
 * The mapper of OutRentContractChangeEntity.
 */
@Mapper
public interface OutRentContractChangeMapper extends BaseCrudMapper<OutRentContractChangeEntity> {

}

package com.lorlalio.business.proequipmentcorpout.contract.mapper;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

/**
 * The mapper of OutRentContractRecordEntity.
 */
@Mapper
public interface OutRentContractRecordMapper extends BaseCrudMapper<OutRentContractRecordEntity> {

}

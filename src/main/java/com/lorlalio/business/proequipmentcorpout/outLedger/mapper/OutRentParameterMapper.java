package com.lorlalio.business.proequipmentcorpout.outLedger.mapper;

import com.lorlalio.business.proequipmentcorpout.outLedger.bean.OutRentParameterEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 租赁进退场参数表Mapper
 */
@Mapper
public interface OutRentParameterMapper extends BaseCrudMapper<OutRentParameterEntity> {


}

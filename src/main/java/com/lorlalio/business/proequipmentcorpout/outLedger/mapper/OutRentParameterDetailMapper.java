package com.lorlalio.business.proequipmentcorpout.outLedger.mapper;

import com.lorlalio.business.proequipmentcorpout.outLedger.bean.OutRentParameterDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 租赁进退场参数明细表Mapper
 */
@Mapper
public interface OutRentParameterDetailMapper extends BaseCrudMapper<OutRentParameterDetailEntity> {


}

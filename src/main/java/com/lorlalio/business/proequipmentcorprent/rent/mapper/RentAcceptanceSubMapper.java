package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentAcceptanceSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 设备租赁验收子表
 **/
@Mapper
public interface RentAcceptanceSubMapper extends BaseCrudMapper<RentAcceptanceSubEntity> {
}

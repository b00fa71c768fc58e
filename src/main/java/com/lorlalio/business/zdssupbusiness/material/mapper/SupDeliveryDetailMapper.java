package com.lorlalio.business.zdssupbusiness.material.mapper;

import com.lorlalio.business.zdssupbusiness.material.bean.SupDeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis mapper for SupDeliveryDetailEntity; every operation is inherited from BaseCrudMapper and
 * none is declared here.
 */
@Mapper
public interface SupDeliveryDetailMapper extends BaseCrudMapper<SupDeliveryDetailEntity> {

}

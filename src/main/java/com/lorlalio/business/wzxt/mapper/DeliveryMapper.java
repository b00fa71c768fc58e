package com.lorlalio.business.wzxt.mapper;

import com.lorlalio.business.wzxt.bean.DeliveryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 运单信息表Mapper
 */
@Mapper
public interface DeliveryMapper extends BaseCrudMapper<DeliveryEntity> {

}

package com.lorlalio.business.supbusiness.mapper;

import com.lorlalio.business.supbusiness.bean.DeliveryCarEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 订单跟踪子表
 */
@Mapper
public interface DeliveryCarMapper extends BaseCrudMapper<DeliveryCarEntity> {

}

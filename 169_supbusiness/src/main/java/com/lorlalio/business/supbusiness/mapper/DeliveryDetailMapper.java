package com.lorlalio.business.supbusiness.mapper;

import com.lorlalio.business.supbusiness.bean.DeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 微信确认细表Mapper
 */
@Mapper
public interface DeliveryDetailMapper extends BaseCrudMapper<DeliveryDetailEntity> {

}

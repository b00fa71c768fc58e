package com.lorlalio.business.wzxt.mapper;

import com.lorlalio.business.wzxt.bean.DeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 发货信息表Mapper
 */
@Mapper
public interface DeliveryDetailMapper extends BaseCrudMapper<DeliveryDetailEntity> {

}

package com.lorlalio.business.supbusiness.prormat.mapper;

import com.lorlalio.business.supbusiness.prormat.bean.DeliveryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 交付单表操作mapper
 */
@Mapper
public interface DeliveryMapper extends BaseCrudMapper<DeliveryEntity> {


}

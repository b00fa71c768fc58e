package com.lorlalio.business.supbusiness.promaterial.concreteorder.mapper;

import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteDeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: ConcreteDeliveryDetailMapper
 */
@Mapper
public interface ConcreteDeliveryDetailMapper extends BaseCrudMapper<ConcreteDeliveryDetailEntity> {


}

package com.lorlalio.business.supbusiness.promaterial.concreteorder.mapper;

import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteDeliveryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: ConcreteDeliveryMapper
 */
@Mapper
public interface ConcreteDeliveryMapper extends BaseCrudMapper<ConcreteDeliveryEntity> {


}

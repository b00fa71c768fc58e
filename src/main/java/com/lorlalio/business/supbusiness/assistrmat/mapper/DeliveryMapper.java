/*
 * MyBatis mapper for DeliveryEntity that adds nothing beyond BaseCrudMapper and is registered
 * under the bean name assistrmatDeliveryMapper.
 */
package com.lorlalio.business.supbusiness.assistrmat.mapper;

import com.lorlalio.business.supbusiness.assistrmat.bean.DeliveryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

@Mapper
@Component("assistrmatDeliveryMapper")
public interface DeliveryMapper extends BaseCrudMapper<DeliveryEntity> {

}

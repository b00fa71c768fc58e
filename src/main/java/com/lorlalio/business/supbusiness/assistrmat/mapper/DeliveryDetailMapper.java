/*
 * MyBatis mapper for DeliveryDetailEntity that adds nothing beyond BaseCrudMapper and is exposed
 * under the explicit bean name assistrmatDeliveryDetailMapper.
 */
package com.lorlalio.business.supbusiness.assistrmat.mapper;

import com.lorlalio.business.supbusiness.assistrmat.bean.DeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

@Mapper
@Component("assistrmatDeliveryDetailMapper")
public interface DeliveryDetailMapper extends BaseCrudMapper<DeliveryDetailEntity> {

}

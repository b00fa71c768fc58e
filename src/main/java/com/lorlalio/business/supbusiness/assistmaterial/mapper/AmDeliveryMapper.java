/*
 * MyBatis mapper for delivery entities that adds nothing, so all of its operations come from the
 * base CRUD mapper.
 */
package com.lorlalio.business.supbusiness.assistmaterial.mapper;

import com.lorlalio.business.supbusiness.assistmaterial.bean.AmDeliveryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AmDeliveryMapper extends BaseCrudMapper<AmDeliveryEntity> {

}

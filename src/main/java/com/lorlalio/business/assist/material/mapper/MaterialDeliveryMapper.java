/*
 * MyBatis mapper for delivery header rows that adds delById, bound as id, which the delivery
 * service calls before deleting the details.
 */
package com.lorlalio.business.assist.material.mapper;

import org.apache.ibatis.annotations.Param;
import com.lorlalio.business.assist.material.bean.MaterialDeliveryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialDeliveryMapper extends BaseCrudMapper<MaterialDeliveryEntity> {

    int delById(@Param("id") Long id);
}

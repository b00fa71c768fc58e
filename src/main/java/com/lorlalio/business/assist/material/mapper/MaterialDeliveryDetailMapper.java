/*
 * MyBatis mapper for delivery detail rows that adds delByTId, which takes a delivery header id
 * bound as deliveryId; the delivery service ignores its int result.
 */
package com.lorlalio.business.assist.material.mapper;

import org.apache.ibatis.annotations.Param;
import com.lorlalio.business.assist.material.bean.MaterialDeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialDeliveryDetailMapper extends BaseCrudMapper<MaterialDeliveryDetailEntity> {

    int delByTId(@Param("deliveryId") Long deliveryId);
}

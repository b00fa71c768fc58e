package com.lorlalio.business.zdssupbusiness.material.mapper;

import com.lorlalio.business.zdssupbusiness.material.bean.SupOrderEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for SupOrderEntity that adds one delete keyed by an order id.
 */
@Mapper
public interface SupOrderMapper extends BaseCrudMapper<SupOrderEntity> {

    void deleteByOrderId( @Param("orderId") Long orderId);
}

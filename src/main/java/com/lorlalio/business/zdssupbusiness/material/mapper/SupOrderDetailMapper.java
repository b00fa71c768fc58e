package com.lorlalio.business.zdssupbusiness.material.mapper;

import com.lorlalio.business.zdssupbusiness.material.bean.SupOrderDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for SupOrderDetailEntity that adds a delete of detail rows by their order id.
 */
@Mapper
public interface SupOrderDetailMapper extends BaseCrudMapper<SupOrderDetailEntity> {

    void deleteByOrderId(@Param("orderId") Long orderId);
}

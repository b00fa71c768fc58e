/*
 * MyBatis mapper for TotalPlanChangeEntity that adds delByPlanId to the operations inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.TotalPlanChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface TotalPlanChangeMapper extends BaseCrudMapper<TotalPlanChangeEntity> {

    /**
     * The Java argument is named id, but the SQL must refer to it as planId.
     */
    void delByPlanId(@Param("planId") Long id);
}

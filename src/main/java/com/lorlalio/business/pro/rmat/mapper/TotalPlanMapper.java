/*
 * MyBatis mapper for TotalPlanEntity that adds delByPlanId to the operations inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.TotalPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface TotalPlanMapper extends BaseCrudMapper<TotalPlanEntity> {

    /**
     * The Java argument is named id, but the SQL must refer to it as planId.
     */
    void delByPlanId(@Param("planId") Long id);
}

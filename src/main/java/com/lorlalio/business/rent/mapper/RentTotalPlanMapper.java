/*
 * MyBatis mapper for total-plan rows, adding one delete keyed by a plan id.
 */
package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentTotalPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface RentTotalPlanMapper extends BaseCrudMapper<RentTotalPlanEntity> {
    void delByPlanId(@Param("pid") Long pid);
}

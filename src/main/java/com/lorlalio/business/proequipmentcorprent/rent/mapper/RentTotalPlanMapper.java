/*
 * MyBatis mapper for rent total control plan header rows, adding one delete statement to the
 * inherited CRUD operations.
 */
package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentTotalPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 租赁费总控计划主表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentTotalPlanMapper extends BaseCrudMapper<RentTotalPlanEntity> {

    /**
     * Deletes by the plan id bound as pid; its SQL is defined outside this interface.
     */
    void delByPlanId(@Param("pid") Long pid);

}

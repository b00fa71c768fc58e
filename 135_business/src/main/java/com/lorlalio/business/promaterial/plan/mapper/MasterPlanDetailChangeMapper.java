/*
 * MyBatis mapper for MasterPlanDetailChangeEntity that adds two delete statements scoped by a plan
 * id.
 */
package com.lorlalio.business.promaterial.plan.mapper;

import com.lorlalio.business.promaterial.plan.bean.MasterPlanDetailChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MasterPlanDetailChangeMapper extends BaseCrudMapper<MasterPlanDetailChangeEntity> {

    void delByPlanId(@Param("planId") Long planId);

    /**
     * Both the id list and planId are bound by name, as delDetailIds and planId, for the mapped
     * statement.
     */
    void delByPlanIdAndDetailIds(@Param("delDetailIds") List<Long> delDetailIds, @Param("planId") Long planId);
}

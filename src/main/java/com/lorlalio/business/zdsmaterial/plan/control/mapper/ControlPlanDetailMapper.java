/*
 * MyBatis mapper for ControlPlanDetailEntity, adding one query to the BaseCrudMapper operations.
 */
package com.lorlalio.business.zdsmaterial.plan.control.mapper;

import com.lorlalio.business.zdsmaterial.plan.control.bean.ControlPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ControlPlanDetailMapper extends BaseCrudMapper<ControlPlanDetailEntity> {
    List<Long> getAllMaterialByProject(@Param("projectId") Long pId);
}

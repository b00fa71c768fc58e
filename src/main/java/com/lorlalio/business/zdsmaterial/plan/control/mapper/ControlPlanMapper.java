/*
 * MyBatis mapper for ControlPlanEntity; it adds nothing to the BaseCrudMapper operations.
 */
package com.lorlalio.business.zdsmaterial.plan.control.mapper;

import com.lorlalio.business.zdsmaterial.plan.control.bean.ControlPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ControlPlanMapper extends BaseCrudMapper<ControlPlanEntity> {
}

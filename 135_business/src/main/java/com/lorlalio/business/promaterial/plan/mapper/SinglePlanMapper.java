/*
 * Adds one query to the inherited plan CRUD calls, returning plan detail views for a list of
 * material ids that a caller-built wrapper filters further.
 */
package com.lorlalio.business.promaterial.plan.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.promaterial.plan.bean.SinglePlanEntity;
import com.lorlalio.business.promaterial.plan.vo.SinglePlanDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The wrapper is bound as ew so that MyBatis-Plus conditions can read it.
 */
@Mapper
public interface SinglePlanMapper extends BaseCrudMapper<SinglePlanEntity> {

    //获取主计划跟细表的具体信息
    List<SinglePlanDetailVO> getPlanByMaterialId(@Param("materialListId") List<Long> materialListId, @Param("ew") QueryWrapper queryWrapper);
}

/*
 * MyBatis mapper for PlanEntity that adds two unpaged lookups returning plan detail views.
 */
package com.lorlalio.business.wzxt.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.wzxt.bean.PlanEntity;
import com.lorlalio.business.wzxt.vo.PlanDetailRefVO;
import com.lorlalio.business.wzxt.vo.PlanDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 计划信息表mapper接口
 */
@Mapper
public interface PlanMapper extends BaseCrudMapper<PlanEntity> {


    /**
     * The list of material keys is bound as "materialKeys" so the statement can match against all
     * of them, together with the conditions in the "ew" wrapper.
     */
    List<PlanDetailRefVO> getPlanByMaterialId(@Param("materialKeys") List<String> materialKeys, @Param("ew") QueryWrapper queryWrapper);

    /**
     * Takes only a project id, with no wrapper and no Page, so every matching row comes back in
     * one list.
     */
    List<PlanDetailVO> queryDetails(@Param("projectId") Long projectId);
}

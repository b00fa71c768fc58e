/*
 * MyBatis mapper for BatPlanEntity that adds one custom query returning material data model rows
 * for a project.
 */
package com.lorlalio.business.promaterial.plan.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.lorlalio.business.promaterial.dataModel.vo.MaterialDataModelVO;
import com.lorlalio.business.promaterial.plan.bean.BatPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BatPlanMapper extends BaseCrudMapper<BatPlanEntity> {
    /**
     * The wrapper is bound under MyBatis-Plus's standard wrapper name, so the mapped SQL can add
     * the wrapper's conditions next to the projectId parameter.
     */
    List<MaterialDataModelVO> queryBatPlanMaterialDataList(@Param("projectId") Long projectId, @Param(Constants.WRAPPER) QueryWrapper queryWrapper);
}

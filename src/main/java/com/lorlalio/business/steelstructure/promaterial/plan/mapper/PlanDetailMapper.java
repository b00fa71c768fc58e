package com.lorlalio.business.steelstructure.promaterial.plan.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.steelstructure.promaterial.plan.bean.PlanDetailEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.PlanDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName PlanDetailMapper
 */
@Mapper
public interface PlanDetailMapper extends BaseCrudMapper<PlanDetailEntity> {

    /**
     * 分页查询计划材料明细
     */
    List<PlanDetailVO> geMaterialDetail(Page<PlanDetailVO> page, @Param("ew") QueryWrapper wrapper);

    /**
     * 采购主计划剩余数量合计
     * @param projectId 项目主键
     * @param materialId 材料主键
     */
    BigDecimal getSurplusNumsSum(@Param("projectId") Long projectId, @Param("materialId") Long materialId);

}

package com.lorlalio.business.steelstructure.promaterial.plan.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.steelstructure.promaterial.plan.bean.PlanEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.PlanDetailRefVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName PlanMapper
 */
@Mapper
public interface PlanMapper extends BaseCrudMapper<PlanEntity> {

    /**
     * 采购主计划-根据材料清单获取计划主计划相关信息
     */
    List<PlanDetailRefVO> getPlanByMaterialId(@Param("materialListId") List<Long> materialListId, @Param("ew") QueryWrapper wrapper);

}

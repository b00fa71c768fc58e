package com.lorlalio.business.steelstructure.promaterial.plan.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.steelstructure.promaterial.dataModel.vo.MaterialDataModelVO;
import com.lorlalio.business.steelstructure.promaterial.plan.bean.BatPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName BatPlanMapper
 * @Desccription 材料批次采购计划表
 */
@Mapper
public interface BatPlanMapper extends BaseCrudMapper<BatPlanEntity> {

    /**
     * 按项目查询批次采购计划的材料数据
     */
    List<MaterialDataModelVO> queryBatPlanMaterialDataList(@Param("projectId") Long projectId, @Param("ew") QueryWrapper queryWrapper);

}

package com.lorlalio.business.steelstructure.promaterial.plan.mapper;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.MasterPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName MasterPlanDetailMapper
 * @Desccription 钢结构采购计划表体
 */
@Mapper
public interface MasterPlanDetailMapper extends BaseCrudMapper<MasterPlanDetailEntity> {

	//按照计划id删除子表記錄
    void delByPlanId(@Param("planId")Long id);

    //根據計劃id 及需要刪除的id 刪除無用子表記錄
    void delByPlanIdAndDetailIds(@Param("delDetailIds")List<Long> delDetailIds,@Param("planId")Long id);
}

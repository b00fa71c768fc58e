package com.lorlalio.business.steelstructure.promaterial.plan.mapper;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.MasterPlanDetailChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName MasterPlanDetailChangeMapper
 * @Desccription 钢结构采购计划表体变更
 */
@Mapper
public interface MasterPlanDetailChangeMapper extends BaseCrudMapper<MasterPlanDetailChangeEntity> {

	//按照计划id删除子表記錄
    void delByPlanId(@Param("planId")Long id);

    //根據計劃id 及需要刪除的id 刪除無用子表記錄
    void delByPlanIdAndDetailIds(@Param("delDetailIds")List<Long> delDetailIds,@Param("planId")Long id);
}

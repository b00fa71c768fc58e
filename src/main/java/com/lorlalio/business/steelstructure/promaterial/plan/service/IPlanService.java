/*
 * Declares the steel purchase plan operations on top of the base entity service. It covers saving
 * or updating from a view object, which returns a wrapped response, and fetching plan material
 * reference rows for a list of material ids, with further filters taken from a caller-supplied
 * QueryWrapper.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.steelstructure.promaterial.plan.bean.PlanEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.PlanDetailRefVO;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.PlanVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 钢材采购计划服务接口类
 */
public interface IPlanService extends IBaseService<PlanEntity> {

    /**
     * Returns the saved view inside a CommonResponse, so callers must check success before they
     * use the data.
     */
    CommonResponse<PlanVO> saveOrUpdate(PlanVO planVO);

    /**
     * @Description: 根据物资id 获取计划物资
     * @Param: idList
     * @return: java.util.List<com.lorlalio.business.steelstructure.promaterial.plan.vo.PlanDetailRefVO>
     */
    List<PlanDetailRefVO> getPlanByMaterialId(List<Long> idList, QueryWrapper queryWrapper);
}

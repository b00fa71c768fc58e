/*
 * Declares the material detail service for steel plans: a paged detail query and a sum of the
 * quantities already chosen for one material within one plan.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.steelstructure.promaterial.plan.bean.PlanDetailEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.PlanDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;

/**
 * 物资明细服务接口类
 */
public interface IPlanDetailService extends IBaseService<PlanDetailEntity> {

    /**
     * Takes a MyBatis-Plus page and a raw QueryWrapper but returns a plain list instead of the
     * page.
     */
    List<PlanDetailVO> geMaterialDetail(Page<PlanDetailVO> planDetailVOPage, QueryWrapper wrapper);

    /**
     * @Description: 参照合同时 获取已选的物资数量
     * @Param: materialId
     * @return: java.math.BigDecimal
     */
    BigDecimal getSurplusNumsSum(Long materialId,  Long planId);
}

/*
 * Declares the plan service over PlanEntity. saveOrUpdate returns its PlanVO wrapped in a
 * CommonResponse, and getPlanByMaterialId returns PlanDetailRefVO rows for a list of material ids,
 * narrowed by a QueryWrapper.
 */
package com.lorlalio.business.wzxt.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.wzxt.bean.PlanEntity;
import com.lorlalio.business.wzxt.vo.PlanDetailRefVO;
import com.lorlalio.business.wzxt.vo.PlanVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IPlanService extends IBaseService<PlanEntity> {

    CommonResponse<PlanVO> saveOrUpdate(PlanVO planVO);

    List<PlanDetailRefVO> getPlanByMaterialId(List<String> materialIds, QueryWrapper wrapper);
}

/*
 * Service contract for ConcretePlanDetailEntity that exposes the paged geMaterialDetail query of
 * ConcretePlanDetailMapper, taking the same Page and QueryWrapper arguments.
 */
package com.lorlalio.business.promaterial.plan.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.plan.bean.ConcretePlanDetailEntity;
import com.lorlalio.business.promaterial.plan.vo.ConcretePlanDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IConcretePlanDetailService extends IBaseService<ConcretePlanDetailEntity> {
    List<ConcretePlanDetailVO> geMaterialDetail(Page<ConcretePlanDetailVO> page, QueryWrapper queryWrapper);
}

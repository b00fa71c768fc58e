/*
 * Declares the plan detail service over PlanDetailEntity, adding geMaterialDetail, which takes a
 * Page of PlanDetailVO and a QueryWrapper and returns the matching rows as a List.
 */
package com.lorlalio.business.wzxt.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.wzxt.bean.PlanDetailEntity;
import com.lorlalio.business.wzxt.vo.PlanDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IPlanDetailService extends IBaseService<PlanDetailEntity> {

    List<PlanDetailVO> geMaterialDetail(Page<PlanDetailVO> page, QueryWrapper detailEntityQueryWrapper);
}

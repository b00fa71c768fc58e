/*
 * CRUD service for concrete plan detail rows, built on the base service with its mapper.
 * geMaterialDetail hands the page and query wrapper straight to the mapper query of the same name
 * and returns that list, so filtering and paging are set by the caller's wrapper and the mapper's
 * query.
 */
package com.lorlalio.business.promaterial.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.plan.bean.ConcretePlanDetailEntity;
import com.lorlalio.business.promaterial.plan.mapper.ConcretePlanDetailMapper;
import com.lorlalio.business.promaterial.plan.service.IConcretePlanDetailService;
import com.lorlalio.business.promaterial.plan.vo.ConcretePlanDetailVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("concretePlanDetailService")
public class ConcretePlanDetailServiceImpl extends BaseServiceImpl<ConcretePlanDetailMapper, ConcretePlanDetailEntity> implements IConcretePlanDetailService {

    @Override
    public List<ConcretePlanDetailVO> geMaterialDetail(Page<ConcretePlanDetailVO> page, QueryWrapper wrapper){
        return baseMapper.geMaterialDetail(page,wrapper);
    }

}

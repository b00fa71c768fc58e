/*
 * Spring service for need plan detail records that inherits generic data access from
 * BaseServiceImpl and adds one paged material-detail query.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.rmat.bean.NeedPlanDetailEntity;
import com.lorlalio.business.pro.rmat.mapper.NeedPlanDetailMapper;
import com.lorlalio.business.pro.rmat.service.INeedPlanDetailService;
import com.lorlalio.business.pro.rmat.vo.NeedPlanDetailVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name "needPlanDetailService", so injection by that name resolves to
 * this class.
 */
@Service("needPlanDetailService")
public class NeedPlanDetailServiceImpl extends BaseServiceImpl<NeedPlanDetailMapper, NeedPlanDetailEntity> implements INeedPlanDetailService {
    @Override
    public List<NeedPlanDetailVO> geMaterialDetail(Page<NeedPlanDetailVO> page, QueryWrapper wrapper) {
        // Passes the page and wrapper unchanged to the mapper and returns its list as is.
        return baseMapper.geMaterialDetail(page,wrapper);
    }
}

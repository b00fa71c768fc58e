/*
 * Exposes one paged plan-detail query that hands its page and wrapper unchanged to a custom mapper
 * method.
 */
package com.lorlalio.business.wzxt.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.wzxt.bean.PlanDetailEntity;
import com.lorlalio.business.wzxt.mapper.PlanDetailMapper;
import com.lorlalio.business.wzxt.service.IPlanDetailService;
import com.lorlalio.business.wzxt.vo.PlanDetailVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import org.springframework.stereotype.Service;

@Service("planDetailService")
public class PlanDetailServiceImpl extends BaseServiceImpl<PlanDetailMapper, PlanDetailEntity> implements IPlanDetailService {

    /**
     * Only the records are returned; the caller keeps the Page object it passed in and reads any
     * paging data from that.
     */
    @Override
    public List<PlanDetailVO> geMaterialDetail(Page<PlanDetailVO> page, QueryWrapper detailEntityQueryWrapper) {
        return baseMapper.geMaterialDetail(page, detailEntityQueryWrapper);
    }
}

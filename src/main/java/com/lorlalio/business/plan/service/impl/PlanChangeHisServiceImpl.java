/*
 * Loads one plan-change history record with its detail rows, giving each row string tree keys and
 * returning the rows as a tree or as a flat list. Detail rows come from
 * IPlanDetailChangeHisService, filtered on the history id, which they hold as planId.
 */
package com.lorlalio.business.plan.service.impl;

import com.lorlalio.business.plan.bean.PlanChangeHisEntity;
import com.lorlalio.business.plan.mapper.PlanChangeHisMapper;
import com.lorlalio.business.plan.service.IPlanChangeHisService;
import com.lorlalio.business.plan.service.IPlanDetailChangeHisService;
import com.lorlalio.business.plan.vo.PlanChangeHisVO;
import com.lorlalio.business.plan.vo.PlanDetailChangeVO;
import com.lorlalio.business.prosub.utils.TreeNodeBUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 总计划变更历史
 */
@Service("planChangeHisService")
public class PlanChangeHisServiceImpl extends BaseServiceImpl<PlanChangeHisMapper, PlanChangeHisEntity> implements IPlanChangeHisService {

    @Autowired
    private IPlanDetailChangeHisService planDetailChangeHisService;

    /**
     * 变更历史及其明细（按 treeIndex）；needDetail 时明细以树返回
     */
    @Override
    public PlanChangeHisVO queryDetail(Long id, boolean needDetail) {
        PlanChangeHisEntity entity = super.selectById(id);
        // A missing record yields null rather than an empty VO, so callers must check for it.
        if (entity == null) {
            return null;
        }
        PlanChangeHisVO vo = BeanMapper.map(entity, PlanChangeHisVO.class);
        QueryParam queryParam = new QueryParam();
        // Detail rows point to their history record through planId, so the history id is the
        // filter value.
        queryParam.getParams().put("planId", new Parameter("eq", id));
        queryParam.getOrderMap().put("treeIndex", "asc");
        List<PlanDetailChangeVO> details = BeanMapper.mapList(planDetailChangeHisService.queryList(queryParam, false), PlanDetailChangeVO.class);
        for (PlanDetailChangeVO detail : details) {
            detail.setTid(detail.getId().toString());
            // A null, zero or negative parentId marks a root: parentId 0 gives tpid "", parentId
            // 15 gives "15".
            detail.setTpid(detail.getParentId() != null && detail.getParentId() > 0 ? detail.getParentId().toString() : "");
        }
        // needDetail true builds the tree and false keeps the flat treeIndex order, the reverse
        // polarity of isEdit in PlanServiceImpl.queryDetail.
        vo.setPlanDetailList(needDetail ? TreeNodeBUtil.buildTree(details) : details);
        return vo;
    }
}

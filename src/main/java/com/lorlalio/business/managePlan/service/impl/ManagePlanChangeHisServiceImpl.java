/*
 * Reads a plan change history record together with its detail lines. queryDetail loads the header
 * by id, then queries the history detail service for rows whose planId is that id, in treeIndex
 * order. It maps them to ManagePlanDetailChangeVO, fills tid and tpid from id and parentId, and
 * returns them flat or as a tree.
 */
package com.lorlalio.business.managePlan.service.impl;

import com.lorlalio.business.managePlan.bean.ManagePlanChangeHisEntity;
import com.lorlalio.business.managePlan.mapper.ManagePlanChangeHisMapper;
import com.lorlalio.business.managePlan.service.IManagePlanChangeHisService;
import com.lorlalio.business.managePlan.service.IManagePlanDetailChangeHisService;
import com.lorlalio.business.managePlan.vo.ManagePlanChangeHisVO;
import com.lorlalio.business.managePlan.vo.ManagePlanDetailChangeVO;
import com.lorlalio.business.prosub.utils.TreeNodeBUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 管理费用计划变更历史
 */
@Service("managePlanChangeHisService")
public class ManagePlanChangeHisServiceImpl extends BaseServiceImpl<ManagePlanChangeHisMapper, ManagePlanChangeHisEntity> implements IManagePlanChangeHisService {

    /**
     * Source of the history detail rows read by queryDetail.
     */
    @Autowired
    private IManagePlanDetailChangeHisService managePlanDetailChangeHisService;

    /**
     * 变更历史及其明细（按 treeIndex）；filterChange 时明细以树返回
     */
    @Override
    public ManagePlanChangeHisVO queryDetail(Long id, boolean filterChange) {
        ManagePlanChangeHisEntity entity = super.selectById(id);
        // An unknown id yields null, with no detail query made.
        if (entity == null) {
            return null;
        }
        ManagePlanChangeHisVO vo = BeanMapper.map(entity, ManagePlanChangeHisVO.class);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("planId", new Parameter("eq", id));
        // Sorting in the query keeps the flat list in treeIndex order.
        queryParam.getOrderMap().put("treeIndex", "asc");
        List<ManagePlanDetailChangeVO> details = BeanMapper.mapList(managePlanDetailChangeHisService.queryList(queryParam, false), ManagePlanDetailChangeVO.class);
        for (ManagePlanDetailChangeVO detail : details) {
            detail.setTid(detail.getId().toString());
            // Example: parentId 42 gives tpid "42"; a null or 0 parentId gives an empty tpid.
            detail.setTpid(detail.getParentId() != null && detail.getParentId() > 0 ? detail.getParentId().toString() : "");
        }
        // Opposite to ManagePlanServiceImpl.queryDetail, where false is the value that yields the
        // tree.
        vo.setPlanDetailList(filterChange ? TreeNodeBUtil.buildTree(details) : details);
        return vo;
    }
}

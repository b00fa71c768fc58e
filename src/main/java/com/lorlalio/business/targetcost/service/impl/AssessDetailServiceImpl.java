/*
 * Implements the three query methods of IAssessDetailService by passing each argument unchanged to
 * the same-named method on the inherited baseMapper. Each method returns the mapper's result as
 * is, with no checks, caching or transformation in between.
 */
package com.lorlalio.business.targetcost.service.impl;

import com.lorlalio.business.targetcost.bean.AssessDetailEntity;
import com.lorlalio.business.targetcost.mapper.AssessDetailMapper;
import com.lorlalio.business.targetcost.service.IAssessDetailService;
import com.lorlalio.business.targetcost.vo.NodalAnalysisVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("assessDetailService")
public class AssessDetailServiceImpl extends BaseServiceImpl<AssessDetailMapper, AssessDetailEntity> implements IAssessDetailService {
    /**
     * An empty or null id list goes straight to the mapper, so the outcome depends on its query
     * alone.
     */
    @Override
    public List<NodalAnalysisVO> queryNodalAnalysis(List<Long> commonOrgIds) {
        return baseMapper.queryNodalAnalysis(commonOrgIds);
    }

    @Override
    public NodalAnalysisVO queryNodalAnalysisNum(Long orgId) {
        return  baseMapper.queryNodalAnalysisNum(orgId);
    }

    @Override
    public NodalAnalysisVO queryNodalLatestDate(Long orgId) {
        return baseMapper.queryNodalLatestDate(orgId);
    }
}

/*
 * Spring service bean named "stuffEvaluationService" that gets its base operations from
 * BaseServiceImpl and passes the pending-list query to StuffEvaluationMapper.
 */
package com.lorlalio.business.tender.expert.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.expert.bean.StuffEvaluationEntity;
import com.lorlalio.business.tender.expert.mapper.StuffEvaluationMapper;
import com.lorlalio.business.tender.expert.vo.StuffEvaluationVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("stuffEvaluationService")
public class StuffEvaluationServiceImpl extends BaseServiceImpl<StuffEvaluationMapper, StuffEvaluationEntity> implements IStuffEvaluationService {

    @Override
    public List<StuffEvaluationVO> queryPendingList(Page<StuffEvaluationVO> vo, String searchText, Integer evaluationState, String employeeId) {
        // Passes the arguments unchanged to the mapper and returns its list without
        // post-processing.
        return this.baseMapper.queryPendingList(vo, searchText, evaluationState, employeeId);
    }
}

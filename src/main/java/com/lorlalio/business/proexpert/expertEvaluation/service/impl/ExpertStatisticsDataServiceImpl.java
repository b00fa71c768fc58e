/*
 * Reads the raw review statistics rows of one expert within one evaluation sheet, chosen either by
 * sheet id or by year through the evaluation service. Both queries return an empty list rather
 * than null when nothing matches. The evaluation service itself writes these rows through this
 * service when it rebuilds a year.
 */
package com.lorlalio.business.proexpert.expertEvaluation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.proexpert.expertEvaluation.bean.ExpertEvaluationEntity;
import com.lorlalio.business.proexpert.expertEvaluation.bean.ExpertStatisticsDataEntity;
import com.lorlalio.business.proexpert.expertEvaluation.mapper.ExpertStatisticsDataMapper;
import com.lorlalio.business.proexpert.expertEvaluation.service.IExpertEvaluationService;
import com.lorlalio.business.proexpert.expertEvaluation.service.IExpertStatisticsDataService;
import com.lorlalio.business.proexpert.expertEvaluation.vo.ExpertStatisticsDataVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("expertStatisticsDataService")
public class ExpertStatisticsDataServiceImpl extends BaseServiceImpl<ExpertStatisticsDataMapper, ExpertStatisticsDataEntity> implements IExpertStatisticsDataService {

    @Autowired
    private IExpertEvaluationService expertEvaluationService;

    /**
     * Both conditions must match; the rows are mapped to VOs only when the list is non-null.
     */
    @Override
    public List<ExpertStatisticsDataVO> queryByEvaluationIdAndExpertId(Long evaluationId, Long expertId) {
        List<ExpertStatisticsDataVO> vos = new ArrayList<>();
        QueryWrapper<ExpertStatisticsDataEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("evaluation_id", evaluationId);
        wrapper.eq("expert_id", expertId);
        List<ExpertStatisticsDataEntity> list = this.list(wrapper);
        if(list != null)
            vos = BeanMapper.mapList(list, ExpertStatisticsDataVO.class);
        return vos;
    }

    /**
     * The year string is matched against the sheet's year column. If several sheets share that
     * year, the first one returned is used. No sheet for the year gives an empty list.
     */
    @Override
    public List<ExpertStatisticsDataVO> queryByYearAndExpertId(String year, Long expertId) {
        List<ExpertStatisticsDataVO> vos = new ArrayList<>();
        QueryWrapper<ExpertEvaluationEntity> wrappere = new QueryWrapper<>();
        wrappere.eq("year", year);
        List<ExpertEvaluationEntity> list1 = expertEvaluationService.list(wrappere);
        if(list1 != null && list1.size() > 0){
            Long evaluationId = list1.get(0).getId();
            QueryWrapper<ExpertStatisticsDataEntity> wrapper = new QueryWrapper<>();
            wrapper.eq("evaluation_id", evaluationId);
            wrapper.eq("expert_id", expertId);
            List<ExpertStatisticsDataEntity> list = this.list(wrapper);
            if(list != null)
                vos = BeanMapper.mapList(list, ExpertStatisticsDataVO.class);
        }
        return vos;
    }
}

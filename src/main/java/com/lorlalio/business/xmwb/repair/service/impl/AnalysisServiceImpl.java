/*
 * Computes each row's share of the total actual used amount for two paged analysis queries, one
 * grouped by problem and one by project. Both methods read a page of AnalysisVO rows from the
 * mapper and sum their use amounts. They then write the same total, a four-decimal proportion and
 * a percentage string into every row. The logic is the same in both; only the mapper query
 * differs.
 */
package com.lorlalio.business.xmwb.repair.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.business.xmwb.repair.bean.RepairEntity;
import com.lorlalio.business.xmwb.repair.mapper.AnalysisMapper;
import com.lorlalio.business.xmwb.repair.service.IAnalysisService;
import com.lorlalio.business.xmwb.repair.vo.AnalysisVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 工程维保单；<br>
 */
@Service("analysisService")
public class AnalysisServiceImpl extends BaseServiceImpl<AnalysisMapper, RepairEntity> implements IAnalysisService {

    @Autowired
    private IOrgApi orgApi;
    @Autowired
    private IProjectApi projectApi;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public List<AnalysisVO> queryProblemAnalysis(Page<AnalysisVO> page, QueryWrapper queryWrapper) {
        // The sum below covers only this page's rows, so proportions are shares within the page.
        List<AnalysisVO> list = baseMapper.queryProblemAnalysis(page, queryWrapper);
        // 计算实际使用金额总和
        BigDecimal useMnySum = list.stream().map(AnalysisVO::getUseMny).reduce(BigDecimal.ZERO,BigDecimal::add);
        // 计算金额占比
        for (AnalysisVO analysisVO : list) {
            // An empty page or an all-zero sum leaves proportion and percentage unset, which
            // avoids dividing by zero; the sum of zero is still stored. Example: amounts 30 and 70
            // give a sum of 100, proportions 0.3000 and 0.7000.
            if (useMnySum.signum() != 0) {
                analysisVO.setProportion(analysisVO.getUseMny().divide(useMnySum, 4, RoundingMode.HALF_UP));
                // The scale-4 quotient times 100 keeps scale 4, so 0.3000 becomes "30.0000%".
                analysisVO.setPercentage(analysisVO.getUseMny().divide(useMnySum, 4, RoundingMode.HALF_UP).multiply(new BigDecimal(100)) + "%");
            }
            analysisVO.setUseMnySum(useMnySum);
        }
        return list;
    }

    @Override
    public List<AnalysisVO> queryProjectAnalysis(Page<AnalysisVO> page, QueryWrapper queryWrapper) {
        // Same share calculation as the problem query, over rows grouped by project.
        List<AnalysisVO> list = baseMapper.queryProjectAnalysis(page, queryWrapper);
        // 计算实际使用金额总和
        BigDecimal useMnySum = list.stream().map(AnalysisVO::getUseMny).reduce(BigDecimal.ZERO,BigDecimal::add);
        // 计算金额占比
        for (AnalysisVO analysisVO : list) {
            if (useMnySum.signum() != 0) {
                analysisVO.setProportion(analysisVO.getUseMny().divide(useMnySum, 4, RoundingMode.HALF_UP));
                analysisVO.setPercentage(analysisVO.getUseMny().divide(useMnySum, 4, RoundingMode.HALF_UP).multiply(new BigDecimal(100)) + "%");
            }
            analysisVO.setUseMnySum(useMnySum);
        }
        return list;
    }
}

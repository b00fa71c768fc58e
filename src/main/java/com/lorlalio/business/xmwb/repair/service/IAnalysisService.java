/*
 * Service contract for repair cost analysis. Each query returns one page of rows, and the
 * implementation turns each row's amount into a share of that page's total.
 */
package com.lorlalio.business.xmwb.repair.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.xmwb.repair.bean.RepairEntity;
import com.lorlalio.business.xmwb.repair.vo.AnalysisVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IAnalysisService extends IBaseService<RepairEntity> {
    List<AnalysisVO> queryProblemAnalysis(Page<AnalysisVO> page, QueryWrapper queryWrapper);
    List<AnalysisVO> queryProjectAnalysis(Page<AnalysisVO> page, QueryWrapper queryWrapper);
}

/*
 * Serves project report figures for income contracts. Most calls pass their project id straight to
 * ReportMapper queries. sumContractMny builds its own aggregate over the contract table through
 * the inherited getMap. The three list and page calls throw UnsupportedOperationException instead
 * of returning data.
 */
package com.lorlalio.business.income.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.income.bean.IncomeContractEntity;
import com.lorlalio.business.income.mapper.ReportMapper;
import com.lorlalio.business.income.service.IReportService;
import com.lorlalio.business.income.vo.report.IncomeReportMnyVo;
import com.lorlalio.business.income.vo.report.ProjectMnyVO;
import com.lorlalio.business.income.vo.report.ProjectReportVo;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 产值汇总表数据服务: the project figures of the income contracts, their productions, claims and quotes
 * (effective bills, bill state 1 or 3) that the finance reports read.
 */
@Service("reportService")
public class ReportServiceImpl extends BaseServiceImpl<ReportMapper, IncomeContractEntity> implements IReportService {

    @Override
    public JSONObject pageList(QueryParam queryParam) {
        // Throws on every call, so no caller gets a page from here.
        throw new UnsupportedOperationException("pageList");
    }

    @Override
    public JSONObject monthPageList(QueryParam queryParam) {
        // Throws on every call, like pageList.
        throw new UnsupportedOperationException("monthPageList");
    }

    @Override
    public ProjectReportVo projectMonth(Long projectId, Integer lastDay) {
        // Delegates to the mapper's getDate with both arguments unchanged; the result is a single
        // ProjectReportVo, not a list.
        return baseMapper.getDate(projectId, lastDay);
    }

    @Override
    public BigDecimal sumContractMny(Long projectId) {
        QueryWrapper<IncomeContractEntity> query = new QueryWrapper<>();
        // Counts only rows with dr 0 and bill_state 1 or 3 for the project. ifnull turns a project
        // with no such contract into 0 instead of null, so the BigDecimal conversion below
        // receives a number.
        query.select("ifnull(sum(contract_tax_mny), 0) as mny").eq("dr", 0).in("bill_state", 1, 3).eq("project_id", projectId);
        Map<String, Object> map = getMap(query);
        return new BigDecimal(map.get("mny").toString());
    }

    @Override
    public List<ProjectReportVo> getMonthProductionMny(Long projectId, Integer lastDay) {
        // Takes the same arguments as projectMonth, but the mapper returns a list of rows.
        return baseMapper.getMonthProductionMny(projectId, lastDay);
    }

    @Override
    public IncomeReportMnyVo getIncomeMny(Long projectId) {
        return baseMapper.getIncomeMny(projectId);
    }

    @Override
    public List<ProjectReportVo> getMonthProduction(Long projectId) {
        return baseMapper.getMonthProduction(projectId);
    }

    @Override
    public List<ProjectMnyVO> queryProjectMnyList(Page<ProjectMnyVO> page, QueryWrapper queryWrapper) {
        // Throws on every call; the page and wrapper are never read.
        throw new UnsupportedOperationException("queryProjectMnyList");
    }
}

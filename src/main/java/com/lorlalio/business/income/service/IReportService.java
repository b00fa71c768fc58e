/*
 * Declares the production-value report service over IncomeContractEntity, the same entity the
 * contract service uses. It returns paged report lists as fastjson JSONObjects, monthly and yearly
 * production figures per project as ProjectReportVo, totals as BigDecimal, and a project money
 * list.
 */
package com.lorlalio.business.income.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.income.bean.IncomeContractEntity;
import com.lorlalio.business.income.vo.report.IncomeReportMnyVo;
import com.lorlalio.business.income.vo.report.ProjectMnyVO;
import com.lorlalio.business.income.vo.report.ProjectReportVo;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;

/**
 * 产值汇总表数据服务接口类。
 *
 */
public interface IReportService extends IBaseService<IncomeContractEntity> {

    public JSONObject pageList(QueryParam queryParam);

    public JSONObject monthPageList(QueryParam queryParam);;

    /**
     * Takes a month as an Integer for one project id, while getMonthProductionMny takes a year.
     */
    public ProjectReportVo projectMonth(Long projectId, Integer month);

    public BigDecimal sumContractMny(Long projectId);

    public List<ProjectReportVo> getMonthProductionMny(Long projectId, Integer year);

    public IncomeReportMnyVo getIncomeMny(Long projectId);

    public List<ProjectReportVo> getMonthProduction(Long projectId);

    /**
     * Takes a MyBatis-Plus Page and a raw QueryWrapper, yet returns a plain List rather than an
     * IPage.
     */
    public List<ProjectMnyVO> queryProjectMnyList(Page<ProjectMnyVO> incomeContractEntityPage,QueryWrapper queryWrapper);

}

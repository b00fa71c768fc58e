package com.lorlalio.business.zdscost.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdscost.bean.BudgetProjectDetailEntity;
import com.lorlalio.business.zdscost.vo.BudgetProjectDetailPackageVO;
import com.lorlalio.business.zdscost.vo.query.BudgetProjectDetailQueryVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * 预算项目明细  服务类
 *
 */
public interface IBudgetProjectDetailService extends IBaseService<BudgetProjectDetailEntity> {

    /**
     * Paged package list for the project and package filters in param.
     */
    List<Map> queryPackageList(Page<Map> page, BudgetProjectDetailQueryVO param);

    List<BudgetProjectDetailPackageVO> queryPackageTree(Long id);

    /**
     * Returns detail data for the window between beforeTime and afterTime without an authorization
     * check.
     */
    JSONObject queryDetailNoAuth(String beforeTime, String afterTime);

    IPage<BudgetProjectDetailEntity> refBudgetProjectDetailData(Page<BudgetProjectDetailEntity> objectPage, QueryParam param);

    List<BudgetProjectDetailPackageVO> queryPackageDetailList(Page<BudgetProjectDetailPackageVO> page, Long budgetId, QueryWrapper queryWrapper);

    /**
     * Returns only package codes, not full package rows.
     */
    List<String> queryDianLiangPackCode(Long id);

    /**
     * Item codes for the budget, narrowed by changeId.
     */
    List<String> queryItemCodeList(Long budgetId, Long changeId);
}

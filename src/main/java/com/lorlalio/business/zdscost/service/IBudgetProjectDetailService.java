/*
 * Service contract for detail rows that adds package paging, a package tree and an item-code
 * lookup to the inherited base service.
 */
package com.lorlalio.business.zdscost.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdscost.bean.BudgetProjectDetailEntity;
import com.lorlalio.business.zdscost.vo.BudgetProjectDetailPackageVO;
import com.lorlalio.business.zdscost.vo.query.BudgetProjectDetailQueryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * 预算项目明细  服务类
 *
 */
public interface IBudgetProjectDetailService extends IBaseService<BudgetProjectDetailEntity> {

    /**
     * Paging comes from the Page argument and the filters from the query VO.
     */
    List<Map> queryPackageList(Page<Map> page, BudgetProjectDetailQueryVO param);

    List<BudgetProjectDetailPackageVO> queryPackageTree(Long id);

    /**
     * Both a budget id and a change id select the codes.
     */
    List<String> queryItemCodeList(Long budgetId, Long changeId);
}

/*
 * Service contract over LoadApplyEntity: a save that takes and returns a LoadApplyVO, a BigDecimal
 * query keyed by user and project, and two report reads returning LoadApplyVO lists.
 */
package com.lorlalio.business.finance.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.finance.bean.LoadApplyEntity;
import com.lorlalio.business.finance.vo.LoadApplyVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;

public interface ILoadApplyService extends IBaseService<LoadApplyEntity> {
    LoadApplyVO insertOrUpdate(LoadApplyVO vo);

    /**
     * Besides userId and projectId it takes a record id, an int receipt and a String type, and
     * returns one BigDecimal.
     */
    BigDecimal querySurplusMny(Long userId, Long projectId, Long id, int receipt, String type);

    List<LoadApplyVO> queryUserReport();

    /**
     * Paged by the given Page, yet the result is a plain List.
     */
    List<LoadApplyVO> queryAllReport(Page objectPage, QueryWrapper wrapper);
}

/*
 * Defines the sub-leader service, exposing a count and a list for the same report filter.
 */
package com.lorlalio.business.contractbase.pool.contractpool.service;

import com.lorlalio.business.contractbase.pool.contractpool.bean.SubLeaderEntity;
import com.lorlalio.business.contractbase.pool.contractpool.vo.SubLeaderReportVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISubLeaderService extends IBaseService<SubLeaderEntity> {

    public Long countSubLeader(SubLeaderReportVO queryParams);

    /**
     * Returns a plain List with no total, and the count comes separately from countSubLeader.
     */
    public List<SubLeaderReportVO> pageList(SubLeaderReportVO queryParams);
}

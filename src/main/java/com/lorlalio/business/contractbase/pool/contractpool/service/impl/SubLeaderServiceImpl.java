/*
 * Implements the sub-leader service by forwarding both queries straight to SubLeaderMapper with
 * the filter bean unchanged.
 */
package com.lorlalio.business.contractbase.pool.contractpool.service.impl;

import com.lorlalio.business.contractbase.pool.contractpool.bean.SubLeaderEntity;
import com.lorlalio.business.contractbase.pool.contractpool.mapper.SubLeaderMapper;
import com.lorlalio.business.contractbase.pool.contractpool.service.ISubLeaderService;
import com.lorlalio.business.contractbase.pool.contractpool.vo.SubLeaderReportVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("subLeaderService")
public class SubLeaderServiceImpl extends BaseServiceImpl<SubLeaderMapper, SubLeaderEntity> implements ISubLeaderService {

    /**
     * A second reference to the same mapper type the base class is parameterized with; both
     * queries here go through this field.
     */
    @Autowired
    private SubLeaderMapper subLeaderMapper;

    @Override
    public Long countSubLeader(SubLeaderReportVO queryParams) {
        return subLeaderMapper.countSubLeader(queryParams);
    }

    /**
     * Adds no paging of its own, so any limiting depends on how the list statement uses
     * queryParams.
     */
    @Override
    public List<SubLeaderReportVO> pageList(SubLeaderReportVO queryParams) {
        return subLeaderMapper.list(queryParams);
    }
}

/*
 * Service contract over BondUpEntity: a save wrapped in CommonResponse, an id lookup returning
 * BondUpVO, and three reads that each take a QueryWrapper the caller builds.
 */
package com.lorlalio.business.finance.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.finance.bean.BondUpEntity;
import com.lorlalio.business.finance.vo.BondReportVO;
import com.lorlalio.business.finance.vo.BondUpVO;
import com.lorlalio.business.finance.vo.BondVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IBondUpService extends IBaseService<BondUpEntity> {
    CommonResponse<BondUpVO> insertOrUpdate(BondUpVO vo);

    BondUpVO queryDetail(Long id);

    /**
     * Takes a Page but returns a plain List of BondVO rather than an IPage, so no total count
     * comes back from this call.
     */
    List<BondVO> queryUnDealList(Page objectPage, QueryWrapper wrapper);

    BondReportVO queryBondReport(QueryWrapper wrapper);

    IPage<BondUpEntity> selectPage(Page objectPage, QueryWrapper wrapper);
}

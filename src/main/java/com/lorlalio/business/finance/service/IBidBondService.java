/*
 * Service for bid-bond records that adds paged, by-code and report queries; the paged and report
 * queries take caller-built QueryWrapper filters, as BidBondMapper does.
 */
package com.lorlalio.business.finance.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.finance.bean.BidBondEntity;
import com.lorlalio.business.finance.vo.BidBondReportVO;
import com.lorlalio.business.finance.vo.BidBondVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 投标保证金申请单
 */
public interface IBidBondService extends IBaseService<BidBondEntity> {

    List<BidBondVO> queryDealList(Page<BidBondVO> pages, QueryWrapper queryWrapper);

    /**
     * Pages BidBondEntity rows, whereas queryDealList returns BidBondVO rows.
     */
    IPage<BidBondEntity> selectPage(Page<BidBondEntity> page, QueryWrapper wrapper);

    BidBondVO queryByCode(String billCode);

    /**
     * Returns one report object, while BidBondMapper.queryBondReport returns a list.
     */
    BidBondReportVO queryBondReport(QueryWrapper queryWrapper);
}

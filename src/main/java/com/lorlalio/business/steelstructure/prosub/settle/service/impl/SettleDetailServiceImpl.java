/*
 * Reads settle detail rows through the mapper inherited from the base service. Most methods hand
 * their arguments to the mapper unchanged and return its result as is. addDetail is the only
 * method with logic of its own. It loads every detail row of the contract with the same query as
 * queryContractDetail, keeps the rows that carry no settled quantity, and copies them into view
 * objects for a new settle.
 */
package com.lorlalio.business.steelstructure.prosub.settle.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.bean.SettleDetailEntity;
import com.lorlalio.business.steelstructure.prosub.settle.mapper.SettleDetailMapper;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleDetailService;
import com.lorlalio.business.settle.vo.SettleDetailVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * The detail rows of settlements: their history, running totals and the contract rows not yet
 * settled.
 */
@Service("settleDetailService")
public class SettleDetailServiceImpl extends BaseServiceImpl<SettleDetailMapper, SettleDetailEntity> implements ISettleDetailService {

    @Override
    public List<SettleDetailVO> selectDetailRecordAndTotalProcessNum(Long contractId) {
        return baseMapper.selectDetailRecordAndTotalProcessNum(contractId);
    }

    @Override
    public List<SettleDetailVO> selectDetailTotalNodeNum(Long contractId) {
        return baseMapper.selectDetailTotalNodeNum(contractId);
    }

    @Override
    public List<SettleDetailEntity> queryDetailList(Integer settleType, Long contractId, Date settleDate) {
        return baseMapper.queryDetailList(settleType, contractId, settleDate);
    }

    @Override
    public IPage<SettleDetailEntity> selectPageDetail(Page<SettleDetailEntity> page, Integer settleType, Long contractId, String searchText, List<String> oldIdList) {
        // The service name and the mapper name differ, so look for queryPageDetail in the mapper.
        // The page object carries page number and size into the query. searchText and oldIdList
        // reach it as given, nulls included.
        return baseMapper.queryPageDetail(page, settleType, contractId, searchText, oldIdList);
    }

    /**
     * The rows of the contract that no settlement has taken yet, as new settle rows.
     */
    @Override
    public List<SettleDetailVO> addDetail(Long contractId) {
        // A row counts as unsettled when its settle quantity is null or numerically zero.
        // compareTo is used so that 0.00 also matches, which equals would not. For example, rows
        // with quantities null, 0.00 and 3 keep the first two.
        List<SettleDetailEntity> unsettled = baseMapper.queryContractDetail(contractId).stream()
                .filter(row -> row.getSettleNum() == null || BigDecimal.ZERO.compareTo(row.getSettleNum()) == 0)
                .collect(Collectors.toList());
        // BeanMapper.mapList copies each kept row into a new SettleDetailVO, in the same order as
        // the filtered list.
        return BeanMapper.mapList(unsettled, SettleDetailVO.class);
    }

    @Override
    public List<SettleDetailEntity> queryContractDetail(Long contractId) {
        // Returns every detail row of the contract, settled or not.
        // SettleServiceImpl.querySubTableList uses this unfiltered list for a finish settle.
        return baseMapper.queryContractDetail(contractId);
    }
}

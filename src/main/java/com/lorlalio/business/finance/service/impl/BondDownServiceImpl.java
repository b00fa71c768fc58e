/*
 * Registered as a Spring service for bond down records on top of BaseServiceImpl with
 * BondDownMapper. Beyond the inherited CRUD, it exposes one working entry, a paged query that
 * hands the caller's page and wrapper to MyBatis-Plus.
 */
package com.lorlalio.business.finance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.finance.bean.BondDownEntity;
import com.lorlalio.business.finance.mapper.BondDownMapper;
import com.lorlalio.business.finance.service.IBondDownService;
import com.lorlalio.business.finance.vo.BondDownVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 保证金（下浮）。insertOrUpdate and queryDetail are called by no line of the program.
 */
@Service
public class BondDownServiceImpl extends BaseServiceImpl<BondDownMapper, BondDownEntity> implements IBondDownService {

    @Override
    public CommonResponse<BondDownVO> insertOrUpdate(BondDownVO vo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BondDownVO queryDetail(Long id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public IPage<BondDownEntity> selectPage(Page objectPage, QueryWrapper wrapper) {
        // The inherited page() runs the wrapper's count and select against the given Page and
        // returns that same Page, so the caller's object comes back holding records and total.
        return page(objectPage, wrapper);
    }
}

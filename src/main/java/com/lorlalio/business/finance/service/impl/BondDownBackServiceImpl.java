/*
 * Registered as a Spring service for bond down-back records. Its storage and CRUD come from
 * BaseServiceImpl bound to BondDownBackMapper and BondDownBackEntity, which is what callers use to
 * reach these rows through IBondDownBackService.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.BondDownBackEntity;
import com.lorlalio.business.finance.mapper.BondDownBackMapper;
import com.lorlalio.business.finance.service.IBondDownBackService;
import com.lorlalio.business.finance.vo.BondDownBackVO;
import com.lorlalio.business.finance.vo.BondDownDealRentVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 保证金退回（下浮）。insertOrUpdate and queryDetail are called by no line of the program.
 */
@Service
public class BondDownBackServiceImpl extends BaseServiceImpl<BondDownBackMapper, BondDownBackEntity> implements IBondDownBackService {

    @Override
    public BondDownBackVO insertOrUpdate(BondDownBackVO vo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BondDownDealRentVO queryDetail(Long id) {
        throw new UnsupportedOperationException();
    }
}

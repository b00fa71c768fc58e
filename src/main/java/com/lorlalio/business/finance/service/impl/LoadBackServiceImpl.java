/*
 * Registered as a Spring service for cash paybacks on loans, backed by BaseServiceImpl over
 * LoadBackMapper. LoadApplyServiceImpl reads effective paybacks through its inherited list() when
 * it computes a loan surplus.
 */
package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.LoadBackEntity;
import com.lorlalio.business.finance.mapper.LoadBackMapper;
import com.lorlalio.business.finance.service.ILoadBackService;
import com.lorlalio.business.finance.vo.LoadBackVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 借款现金回款。insertOrUpdate is called by no line of the program.
 */
@Service
public class LoadBackServiceImpl extends BaseServiceImpl<LoadBackMapper, LoadBackEntity> implements ILoadBackService {

    @Override
    public LoadBackVO insertOrUpdate(LoadBackVO vo) {
        throw new UnsupportedOperationException();
    }
}

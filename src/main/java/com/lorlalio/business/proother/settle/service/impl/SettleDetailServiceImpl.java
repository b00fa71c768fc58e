/*
 * Settlement detail service whose two custom queries pass their arguments unchanged to
 * SettleDetailMapper and return its result.
 */
package com.lorlalio.business.proother.settle.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proother.settle.bean.SettleDetailEntity;
import com.lorlalio.business.proother.settle.mapper.SettleDetailMapper;
import com.lorlalio.business.proother.settle.service.ISettleDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("settleDetailService")
public class SettleDetailServiceImpl extends BaseServiceImpl<SettleDetailMapper, SettleDetailEntity> implements ISettleDetailService {

    /**
     * Injected mapper used by both custom queries below.
     */
    @Autowired
    private SettleDetailMapper settleDetailMapper;

    @Override
    public List<SettleDetailEntity> queryDetailList(Integer settleType, Long contractId, Date settleDate) {
        return settleDetailMapper.queryDetailList(settleType, contractId, settleDate);
    }

    @Override
    public IPage<SettleDetailEntity> selectPageDetail(Page<SettleDetailEntity> detailPage, Integer settleType, Long contractId, String searchText) {
        return settleDetailMapper.queryPageDetail(detailPage, settleType, contractId, searchText);
    }
}

/*
 * Serves settlement detail rows: generic CRUD comes from BaseServiceImpl, and the two custom
 * queries are forwarded to SettleDetailMapper with their arguments unchanged.
 */
package com.lorlalio.business.proequipmentcorprent.settle.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proequipmentcorprent.settle.bean.SettleDetailEntity;
import com.lorlalio.business.proequipmentcorprent.settle.mapper.SettleDetailMapper;
import com.lorlalio.business.proequipmentcorprent.settle.service.ISettleDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("settleDetailService")
public class SettleDetailServiceImpl extends BaseServiceImpl<SettleDetailMapper, SettleDetailEntity> implements ISettleDetailService {

    /**
     * Injected explicitly so the custom mapper methods can be called by name.
     */
    @Autowired
    private SettleDetailMapper settleDetailMapper;
    /**
     * Filters by settle type, contract and settlement date, and returns the mapper's list as is.
     */
    @Override
    public List<SettleDetailEntity> queryDetailList(Integer settleType, Long contractId, Date settleDate) {
        return settleDetailMapper.queryDetailList(settleType, contractId, settleDate);
    }

    /**
     * Paged variant that takes free text in place of a date; the passed Page controls the page
     * size and offset.
     */
    @Override
    public IPage<SettleDetailEntity> selectPageDetail(Page<SettleDetailEntity> page,Integer settleType, Long contractId, String searchText) {
        return settleDetailMapper.queryPageDetail(page,settleType,contractId,searchText);
    }
}

/*
 * Serves other-settlement rows: generic CRUD comes from BaseServiceImpl, and one paged query is
 * forwarded to SettleOtherMapper.
 */
package com.lorlalio.business.proequipmentcorprent.settle.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proequipmentcorprent.settle.bean.SettleOtherEntity;
import com.lorlalio.business.proequipmentcorprent.settle.mapper.SettleOtherMapper;
import com.lorlalio.business.proequipmentcorprent.settle.service.ISettleOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("settleOtherService")
public class SettleOtherServiceImpl extends BaseServiceImpl<SettleOtherMapper, SettleOtherEntity> implements ISettleOtherService {

    @Autowired
    SettleOtherMapper mapper;

    @Override
    public IPage<SettleOtherEntity> selectPageOther(Page<SettleOtherEntity> page, Integer settleType, Long contractId) {
        // Returns the mapper's page unchanged, filtered by settle type and contract, with paging
        // taken from the passed Page.
        return mapper.selectPageOther(page,settleType,contractId);
    }
}

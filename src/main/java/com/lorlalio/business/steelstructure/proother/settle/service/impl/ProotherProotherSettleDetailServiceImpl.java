/*
 * Spring service named prootherSettleDetailService that forwards both detail queries to the mapper
 * unchanged, on top of the base CRUD service from BaseServiceImpl. It adds no checks, defaults or
 * transformations of its own, so any filtering rule lives in the mapper's statements.
 */
package com.lorlalio.business.steelstructure.proother.settle.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proother.settle.bean.SettleDetailEntity;
import com.lorlalio.business.steelstructure.proother.settle.mapper.ProotherSettleDetailMapper;
import com.lorlalio.business.steelstructure.proother.settle.service.IProotherSettleDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("prootherSettleDetailService")
public class ProotherProotherSettleDetailServiceImpl extends BaseServiceImpl<ProotherSettleDetailMapper, SettleDetailEntity> implements IProotherSettleDetailService {

    /**
     * A mapper field of its own, injected by Spring; both query methods below go through it and
     * nothing here assigns it.
     */
    @Autowired
    private ProotherSettleDetailMapper prootherSettleDetailMapper;

    @Override
    public List<SettleDetailEntity> queryDetailList(Integer settleType, Long contractId, Date settleDate) {
        return prootherSettleDetailMapper.queryDetailList(settleType, contractId, settleDate);
    }

    @Override
    public IPage<SettleDetailEntity> selectPageDetail(Page<SettleDetailEntity> page, Integer settleType, Long contractId, String searchText) {
        // Names differ between layers: the service's selectPageDetail calls the mapper's
        // queryPageDetail, passing the page and filters in the same order.
        return prootherSettleDetailMapper.queryPageDetail(page, settleType, contractId, searchText);
    }
}

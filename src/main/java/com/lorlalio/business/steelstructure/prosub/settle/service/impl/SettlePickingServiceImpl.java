/*
 * Spring service for settle picking records that hands both of its queries unchanged to
 * SettlePickingMapper and adds no logic of its own; generic CRUD comes from BaseServiceImpl, bound
 * to the same mapper and entity types.
 */
package com.lorlalio.business.steelstructure.prosub.settle.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.bean.SettlePickingEntity;
import com.lorlalio.business.steelstructure.prosub.settle.mapper.SettlePickingMapper;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettlePickingService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("settlePickingService")
public class SettlePickingServiceImpl extends BaseServiceImpl<SettlePickingMapper, SettlePickingEntity> implements ISettlePickingService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Injected directly so that the custom query methods declared on this mapper can be called.
     */
    @Autowired
    SettlePickingMapper mapper;

    /**
     * Returns the mapper's list as is, filtered by settle type, contract and settle date.
     */
    @Override
    public List<SettlePickingEntity> queryPickingList(Integer settleType, Long contractId, Date settleDate) {

        return mapper.queryPickingList(settleType, contractId, settleDate);
    }

    /**
     * The caller's Page supplies the current page and size; the mapper fills that page with rows
     * matching the settle type and contract, then returns it.
     */
    @Override
    public IPage<SettlePickingEntity> selectPageSalary(Page<SettlePickingEntity> page, Integer settleType, Long contractId) {
        return mapper.selectPagePicking(page, settleType, contractId);
    }

}

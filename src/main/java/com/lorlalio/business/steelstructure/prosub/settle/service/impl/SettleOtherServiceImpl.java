/*
 * Thin service for other settlement entries that passes its list query and its paged query
 * straight to the mapper, adding no logic of its own.
 */
package com.lorlalio.business.steelstructure.prosub.settle.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.bean.SettleOtherEntity;
import com.lorlalio.business.steelstructure.prosub.settle.mapper.SettleOtherMapper;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("settleOtherService")
public class SettleOtherServiceImpl extends BaseServiceImpl<SettleOtherMapper, SettleOtherEntity> implements ISettleOtherService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    SettleOtherMapper mapper;

    /**
     * Returns the mapper's rows for one settlement type and one contract.
     */
    @Override
    public List<SettleOtherEntity> queryOtherList(Integer settleType, Long contractId) {
        return mapper.queryOtherList(settleType, contractId);
    }

    /**
     * Paging and search-text filtering both happen in the mapper query; the page object is passed
     * through unchanged.
     */
    @Override
    public IPage<SettleOtherEntity> selectPageOther(Page<SettleOtherEntity> page, Long contractId, String searchText) {

        return mapper.selectPageOther(page, contractId, searchText);
    }
}

/*
 * Spring service for SettleOtherEntity records that adds two queries on top of BaseServiceImpl.
 * Each query forwards its arguments unchanged to SettleOtherMapper and returns the mapper's result
 * as is.
 */
package com.lorlalio.business.settle.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.bean.SettleOtherEntity;
import com.lorlalio.business.settle.mapper.SettleOtherMapper;
import com.lorlalio.business.settle.service.ISettleOtherService;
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
     * Returns the mapper's list for the given settle type and contract id; the mapper's query
     * decides the filtering and ordering.
     */
    @Override
    public List<SettleOtherEntity> queryOtherList(Integer settleType, Long contractId) {
        return mapper.queryOtherList(settleType, contractId);
    }

    /**
     * Passes the page object through, so paging and how searchText matches follow the mapper's
     * paged query.
     */
    @Override
    public IPage<SettleOtherEntity> selectPageOther(Page<SettleOtherEntity> page, Long contractId, String searchText) {
        return mapper.selectPageOther(page, contractId, searchText);
    }
}

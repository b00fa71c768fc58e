/*
 * Reads settle odd-job rows through the inherited mapper: one list by settle type, contract and
 * date, one list of the deduct-type rows with the same filters, and one paged query. Each method
 * hands its arguments to the mapper unchanged, so filtering and null handling live in the mapper's
 * queries.
 */
package com.lorlalio.business.steelstructure.prosub.settle.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.bean.SettleOddjobEntity;
import com.lorlalio.business.steelstructure.prosub.settle.mapper.SettleOddjobMapper;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleOddjobService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * The odd jobs of settlements, and the odd-job registrations a settlement may take in.
 */
@Service("settleOddjobService")
public class SettleOddjobServiceImpl extends BaseServiceImpl<SettleOddjobMapper, SettleOddjobEntity> implements ISettleOddjobService {

    @Override
    public List<SettleOddjobEntity> queryOddjobList(Integer settleType, Long contractId, Date settleDate) {
        return baseMapper.queryOddjobList(settleType, contractId, settleDate);
    }

    @Override
    public List<SettleOddjobEntity> queryOddjobDeductList(Integer settleType, Long contractId, Date settleDate) {
        // SettleServiceImpl.querySubTableList appends this result to the list from
        // queryOddjobList. That list must therefore come back non-null and modifiable.
        return baseMapper.queryOddjobDeductList(settleType, contractId, settleDate);
    }

    @Override
    public IPage<SettleOddjobEntity> selectPageSalary(Page<SettleOddjobEntity> page, Integer settleType, Long contractId) {
        // The method is called selectPageSalary, but it runs the mapper's selectPageOddjob. The
        // page object carries page number and size into that query.
        return baseMapper.selectPageOddjob(page, settleType, contractId);
    }
}

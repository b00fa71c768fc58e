/*
 * Reads the business contracts stored against an ERP contract id, matching on the source_id
 * column. One id can have several rows. The single lookup is built on the per-id list, and a batch
 * form serves many ids at once.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.erp.bean.BusinessContractEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.BusinessContractMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IBusinessContractService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * The ERP's business contracts kept here (one row a contract limit of an ERP contract), looked up
 * by the ERP contract's id.
 */
@Service("businessContractService")
public class BusinessContractServiceImpl extends BaseServiceImpl<BusinessContractMapper, BusinessContractEntity> implements IBusinessContractService {

    @Override
    public List<BusinessContractEntity> getAllBySourceIds(List<String> erpContractIds) {
        // A null or empty id list returns a new empty list, so no query runs and callers can
        // iterate the result without a null check.
        if (CollectionUtils.isEmpty(erpContractIds)) {
            return new ArrayList<>();
        }
        return super.list(new QueryWrapper<BusinessContractEntity>().in("source_id", erpContractIds));
    }

    @Override
    public BusinessContractEntity getBySourceId(String erpContractId) {
        // Goes through the list lookup, so both single and list lookups use exactly the same
        // condition.
        List<BusinessContractEntity> list = getAllContractsBySourceId(erpContractId);
        // Gives null when nothing matches. When several rows share the id, the first one returned
        // wins. The query sets no ordering, so which row that is depends on the database.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<BusinessContractEntity> getAllContractsBySourceId(String erpContractId) {
        // Matches on source_id alone, with no other condition added.
        return super.list(new QueryWrapper<BusinessContractEntity>().eq("source_id", erpContractId));
    }
}

/*
 * Spring service for contract-level auditor detail rows. Its queries build MyBatis-Plus
 * QueryWrapper conditions on contract_id and keep only rows whose dr equals BaseVO.DR_UNDELETE, so
 * logically deleted rows are never returned.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubAuditorContractDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.fee.mapper.SubAuditorContractDetailMapper;
import com.lorlalio.business.zdsmaterial.sub.fee.service.ISubAuditorContractDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("subAuditorContractDetailService")
public class SubAuditorContractDetailServiceImpl extends BaseServiceImpl<SubAuditorContractDetailMapper, SubAuditorContractDetailEntity> implements ISubAuditorContractDetailService {

    @Override
    public SubAuditorContractDetailEntity getByContractId(Long contractId) {
        QueryWrapper<SubAuditorContractDetailEntity> query = new QueryWrapper<>();
        query.eq("contract_id", contractId);
        query.eq("dr", BaseVO.DR_UNDELETE);
        // Expects at most one undeleted detail row per contract id.
        return super.getOne(query);
    }

    @Override
    public List<SubAuditorContractDetailEntity> getAllByConIds(List<Long> contractIds) {
        QueryWrapper<SubAuditorContractDetailEntity> query = new QueryWrapper<>();
        // One IN query covers all the given ids, and since no ordering is added, rows need not
        // follow the order of contractIds.
        query.in("contract_id", contractIds);
        query.eq("dr", BaseVO.DR_UNDELETE);
        return super.list(query);
    }
}

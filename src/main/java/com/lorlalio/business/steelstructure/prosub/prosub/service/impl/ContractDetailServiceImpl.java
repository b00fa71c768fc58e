/*
 * Deletes list rows by id and reads every row of one contract as view objects, in an order fixed
 * by tree_index.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.prosub.bean.ContractDetailEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.mapper.ContractDetailMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractDetailService;
import com.lorlalio.business.prosub.vo.ContractDetailVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 钢构分包合同清单条目 (the contract card reads its rows through this bean)
 */
@Service("contractDetailService")
public class ContractDetailServiceImpl extends BaseServiceImpl<ContractDetailMapper, ContractDetailEntity> implements IContractDetailService {

    @Autowired
    private ContractDetailMapper contractDetailMapper;

    @Override
    public void deleteByIds(List<Long> ids) {
        // The id list goes to the mapper in one call, and nothing here checks it first.
        contractDetailMapper.deleteByIds(ids);
    }

    /**
     * Rows are filtered on contract_id and sorted by tree_index, then create_time, then id, so
     * rows with equal index and time still come back in a fixed order; for example, rows
     * (tree_index 2, id 5), (1, id 9) and (1, id 7) with the same create_time come back as ids 7,
     * 9, 5, and each is then mapped to ContractDetailVO.
     */
    @Override
    public List<ContractDetailVO> listByContractId(Long contractId) {
        return BeanMapper.mapList(list(new QueryWrapper<ContractDetailEntity>().eq("contract_id", contractId)
                .orderByAsc("tree_index", "create_time", "id")), ContractDetailVO.class);
    }
}

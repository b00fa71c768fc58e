/*
 * Finds the operator recorded for contracts of one type. The batch lookup builds a map from
 * contract id to manager, and the single-contract lookup calls it with a one-element set and reads
 * that one id back out. Rows are kept only when they are undeleted, of the requested type and have
 * an operator.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractManagerEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.ContractManagerMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IContractManagerService;
import com.lorlalio.business.zdsmaterial.erp.vo.ContractManagerVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * 合同管理人员: the operator of a material ("1") or subcontract ("2") contract, as the ERP sync or a
 * project's contract manager setting stores it.
 */
@Service("contractManagerService")
public class ContractManagerServiceImpl extends BaseServiceImpl<ContractManagerMapper, ContractManagerEntity> implements IContractManagerService {

    @Override
    public Long getContractOperator(Long id, String type) {
        // A one-element set sends the single lookup through the batch query, so both apply the
        // same filters.
        Map<Long, ContractManagerVO> managers = getByContractIds(Collections.singleton(id), type);
        ContractManagerVO manager = managers.get(id);
        // Null when no qualifying row exists for this id and type. It is also null when the stored
        // manager has no operator, though the batch filter already drops such rows.
        return null == manager ? null : manager.getOperatorId();
    }

    @Override
    public Map<Long, ContractManagerVO> getByContractIds(Set<Long> contractIds, String type) {
        Map<Long, ContractManagerVO> resp = new HashMap<>();
        // A null or empty set returns an empty map without querying, because an IN condition needs
        // at least one value.
        if (CollectionUtils.isEmpty(contractIds)) {
            return resp;
        }
        // Only undeleted rows of the given contract type that have an operator are read. A
        // contract whose rows all lack an operator is therefore absent from the map, not mapped to
        // an empty manager.
        List<ContractManagerEntity> list = super.list(new LambdaQueryWrapper<ContractManagerEntity>()
                .in(ContractManagerEntity::getContractId, contractIds)
                .eq(ContractManagerEntity::getContractType, type)
                .eq(ContractManagerEntity::getDr, BaseVO.DR_UNDELETE)
                .isNotNull(ContractManagerEntity::getOperatorId));
        for (ContractManagerEntity e : list) {
            // putIfAbsent keeps the first row seen for each contract id. For example, if contract
            // 7 has two qualifying rows, the one that comes first in the result is kept and the
            // second is ignored. The query sets no order, so the database decides which comes
            // first.
            resp.putIfAbsent(e.getContractId(), BeanMapper.map(e, ContractManagerVO.class));
        }
        return resp;
    }
}

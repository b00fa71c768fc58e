/*
 * Reads subcontract detail lines through the base service, in two ways: by contract id, keeping
 * only rows whose dr is 0, ordered by sort_id and copied into VOs; or by a list of ids, gathered
 * into a map keyed by id. getBySubContractId passes its id unchanged to getByContractId and adds
 * no filter of its own.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.erp.bean.SubContractDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.SubContractDetailMapper;
import com.lorlalio.business.zdsmaterial.erp.service.ISubContractDetailService;
import com.lorlalio.business.zdsmaterial.erp.vo.SubContractDetailVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * The lines of the subcontracts (ERP lines of the main contract and its supplements).
 */
@Service("subContractDetailService")
public class SubContractDetailServiceImpl extends BaseServiceImpl<SubContractDetailMapper, SubContractDetailEntity> implements ISubContractDetailService {

    @Override
    public List<SubContractDetailVO> getByContractId(Long contractId) {
        // Query columns are given as strings (contract_id, dr, sort_id), so a renamed column
        // breaks this at runtime.
        return BeanMapper.mapList(super.list(new QueryWrapper<SubContractDetailEntity>().eq("contract_id", contractId).eq("dr", 0)
                .orderByAsc("sort_id")), SubContractDetailVO.class);
    }

    /** The lines of the subcontract, its supplements' included (they stand under its id, sourceType 2). */
    @Override
    public List<SubContractDetailVO> getBySubContractId(Long contractId) {
        return getByContractId(contractId);
    }

    @Override
    public Map<Long, SubContractDetailEntity> getAllByIds(List<Long> originSubDetailIds) {
        // The map is keyed by each entity's own id, so an id that has no row is simply absent and
        // callers must check for null.
        return super.listByIds(originSubDetailIds).stream().collect(Collectors.toMap(SubContractDetailEntity::getId, Function.identity()));
    }
}

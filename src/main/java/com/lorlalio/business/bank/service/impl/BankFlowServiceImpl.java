/*
 * Keeps bank flow rows for source documents. saveFlowVO inserts or updates one row from a
 * BankFlowVO, and delFlowBySource removes rows by bill and optional source. getSurplusMny fills
 * each account VO's balance from a mapper query keyed by account id.
 */
package com.lorlalio.business.bank.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.bank.bean.BankFlowEntity;
import com.lorlalio.business.bank.mapper.BankFlowMapper;
import com.lorlalio.business.bank.service.IBankFlowService;
import com.lorlalio.business.bank.vo.BankAcctVO;
import com.lorlalio.business.bank.vo.BankFlowVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * 银企货款流水：各单据收付款时记一笔，撤销时按来源删除
 */
@Service
public class BankFlowServiceImpl extends BaseServiceImpl<BankFlowMapper, BankFlowEntity> implements IBankFlowService {

    /** 删除单据 billId 的流水；sourceId 为空时删其全部流水 */
    @Override
    public Boolean delFlowBySource(Long sourceId, Long billId) {
        LambdaQueryWrapper<BankFlowEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BankFlowEntity::getBillId, billId);
        // The sourceId condition is added only when sourceId is not null. With billId 5 and no
        // sourceId, every row of bill 5 is removed; with sourceId 9, only rows of bill 5 whose
        // sourceId is 9 are removed.
        wrapper.eq(sourceId != null, BankFlowEntity::getSourceId, sourceId);
        return remove(wrapper);
    }

    @Override
    public BankFlowVO saveFlowVO(BankFlowVO flowVO) {
        BankFlowEntity entity = BeanMapper.map(flowVO, BankFlowEntity.class);
        // MyBatis-Plus saveOrUpdate chooses insert or update from the entity id. Mapping the
        // entity back returns its state after the save.
        saveOrUpdate(entity);
        return BeanMapper.map(entity, BankFlowVO.class);
    }

    /** 各账户的余额：收款合计减付款合计 */
    @Override
    public void getSurplusMny(List<BankAcctVO> acctList) {
        List<Long> ids = acctList.stream().map(BankAcctVO::getId).collect(Collectors.toList());
        // An empty account list returns before the query, so the mapper is never called with an
        // empty id list.
        if (ids.isEmpty()) {
            return;
        }
        // The mapper returns account VOs carrying id and balance, and a null balance counts as
        // zero. An account id that appears twice in that result makes toMap throw.
        Map<Long, BigDecimal> surplus = baseMapper.querySurplusMnyByAccountIds(ids).stream()
                .collect(Collectors.toMap(BankAcctVO::getId, v -> v.getSurplusMny() == null ? BigDecimal.ZERO : v.getSurplusMny()));
        // Accounts missing from the result get zero. For accounts 1 and 2 and a result of only 1 →
        // 100, the balances become 100 and 0. The caller's VOs are changed in place.
        acctList.forEach(a -> a.setSurplusMny(surplus.getOrDefault(a.getId(), BigDecimal.ZERO)));
    }
}

/*
 * Keeps claim records linked to claims. updateClaimRecords first detaches every record from the
 * claim, then attaches each listed id, so the final links match the new list. deleteClaimId
 * detaches records from several claims in one update. selectByClaimId reads one claim's records
 * for the current tenant, keeping only rows whose dr is 0, and maps them to VOs. The last-record
 * date comes straight from the mapper.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.steelstructure.income.bean.ClaimRecordsEntity;
import com.lorlalio.business.steelstructure.income.cons.CommonConstants;
import com.lorlalio.business.steelstructure.income.mapper.ClaimRecordsMapper;
import com.lorlalio.business.steelstructure.income.service.IClaimRecordsService;
import com.lorlalio.business.steelstructure.income.vo.ClaimRecordsVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

@Service("claimRecordsService")
public class ClaimRecordsServiceImpl extends BaseServiceImpl<ClaimRecordsMapper, ClaimRecordsEntity> implements IClaimRecordsService {

    @Override
    public void updateClaimRecords(Long claimId, String replyStatus, List<Long> claimRecordIds) {
        LambdaUpdateWrapper<ClaimRecordsEntity> wrapper = new LambdaUpdateWrapper<>();
        // 转变为未引用
        wrapper.eq(ClaimRecordsEntity::getClaimId, claimId);
        // The detach runs before the attach loop, so an id that stays in the list is unlinked and
        // then relinked, and an id left out stays unlinked. Unlike deleteClaimId, this reset does
        // not touch reply status.
        wrapper.set(ClaimRecordsEntity::getClaimId, null);
        wrapper.set(ClaimRecordsEntity::getQuoteStatus, CommonConstants.WYY);
        update(wrapper);
        // If the list is null or empty, only the detach runs and the claim ends with no records.
        if (CollectionUtils.isNotEmpty(claimRecordIds)) {
            // 转变为已引用
            claimRecordIds.forEach(e -> {
                // Each id gets its own wrapper and its own update statement, because conditions
                // added to a wrapper build up. A repeated id just runs the same update again.
                LambdaUpdateWrapper<ClaimRecordsEntity> lambda = new LambdaUpdateWrapper<>();
                lambda.eq(ClaimRecordsEntity::getId, e);
                lambda.set(ClaimRecordsEntity::getClaimId, claimId);
                lambda.set(ClaimRecordsEntity::getReplyStatus, replyStatus);
                lambda.set(ClaimRecordsEntity::getQuoteStatus, CommonConstants.SLZ);
                update(lambda);
            });
        }
    }

    @Override
    public List<ClaimRecordsVO> selectByClaimId(Long claimId) {
        // This update wrapper is used only for its where conditions in a list query. Nothing is
        // set on it.
        LambdaUpdateWrapper<ClaimRecordsEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.eq(ClaimRecordsEntity::getClaimId, claimId);
        wrapper.eq(BaseEntity::getDr, 0);
        // The tenant filter comes from the current invocation context, so the same claimId returns
        // nothing for another tenant.
        wrapper.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
        List<ClaimRecordsEntity> list = list(wrapper);
        return BeanMapper.mapList(list, ClaimRecordsVO.class);
    }

    @Override
    public void deleteClaimId(List<Long> claimIds) {
        LambdaUpdateWrapper<ClaimRecordsEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.in(ClaimRecordsEntity::getClaimId, claimIds);
        // Clears the claim link, reply status and quote status together, so the records look as if
        // they were never attached.
        wrapper.set(ClaimRecordsEntity::getClaimId, null);
        wrapper.set(ClaimRecordsEntity::getReplyStatus, null);
        wrapper.set(ClaimRecordsEntity::getQuoteStatus, CommonConstants.WYY);
        update(wrapper);
    }

    @Override
    public Date getLastRecordByContractId(Long contractId) {
        // Delegates to the mapper's own query.
        return baseMapper.getLastRecordByContractId(contractId);
    }
}

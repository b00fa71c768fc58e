/*
 * Spring service for claim detail rows that inherits the base operations and adds one bulk delete
 * of every detail row of a claim.
 */
package com.lorlalio.business.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.income.bean.ClaimDetailEntity;
import com.lorlalio.business.income.mapper.ClaimDetailMapper;
import com.lorlalio.business.income.service.IClaimDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("claimDetailService")
public class ClaimDetailServiceImpl extends BaseServiceImpl<ClaimDetailMapper, ClaimDetailEntity> implements IClaimDetailService {

    @Override
    public void deleteByClaimId(Long claimId) {
        QueryWrapper<ClaimDetailEntity> deleteWrapper = new QueryWrapper<>();
        // claim_id is the only condition, so one statement removes all detail rows of that claim;
        // the claim delete calls this before removing the head row.
        deleteWrapper.eq("claim_id", claimId);
        baseMapper.delete(deleteWrapper);
    }
}

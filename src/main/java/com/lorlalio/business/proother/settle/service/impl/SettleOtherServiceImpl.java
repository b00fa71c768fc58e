/*
 * Service for a settlement's other-cost rows. SettleEntity's otherList names this bean as
 * settleOtherService, so that it loads the children by settleId. selectPageOther passes the page,
 * settle type and contract id to the mapper query and returns the page that query fills.
 */
package com.lorlalio.business.proother.settle.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proother.settle.bean.SettleOtherEntity;
import com.lorlalio.business.proother.settle.mapper.SettleOtherMapper;
import com.lorlalio.business.proother.settle.service.ISettleOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 结算单的其他费用行（结算单的子表）
 */
@Service("settleOtherService")
public class SettleOtherServiceImpl extends BaseServiceImpl<SettleOtherMapper, SettleOtherEntity> implements ISettleOtherService {

    @Override
    public IPage<SettleOtherEntity> selectPageOther(Page<SettleOtherEntity> otherPage, Integer settleType, Long contractId) {
        return baseMapper.selectPageOther(otherPage, settleType, contractId);
    }
}

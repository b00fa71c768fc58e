/*
 * Spring service named prootherSettleOtherService. Its one added method forwards the paged
 * other-settle query to the mapper with the same arguments, and base CRUD comes from
 * BaseServiceImpl.
 */
package com.lorlalio.business.steelstructure.proother.settle.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proother.settle.bean.SettleOtherEntity;
import com.lorlalio.business.steelstructure.proother.settle.mapper.ProotherSettleOtherMapper;
import com.lorlalio.business.steelstructure.proother.settle.service.IProotherSettleOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("prootherSettleOtherService")
public class ProotherProotherSettleOtherServiceImpl extends BaseServiceImpl<ProotherSettleOtherMapper, SettleOtherEntity> implements IProotherSettleOtherService {

    /**
     * Package-private injected mapper; selectPageOther depends on Spring setting it before any
     * call, because nothing in this class assigns it.
     */
    @Autowired
    ProotherSettleOtherMapper mapper;

    @Override
    public IPage<SettleOtherEntity> selectPageOther(Page<SettleOtherEntity> page, Integer settleType, Long contractId) {
        return mapper.selectPageOther(page, settleType, contractId);
    }
}

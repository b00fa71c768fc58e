/*
 * Registers the Spring bean otherInService, which saves OtherInEntity headers after filling
 * defaults. It deletes headers together with their detail rows through the injected
 * OtherInDetailMapper. Saving and header removal go through BaseServiceImpl, while otherInOut
 * throws UnsupportedOperationException.
 */
package com.lorlalio.business.assist.store.service.impl;

import com.lorlalio.business.assist.store.bean.OtherInEntity;
import com.lorlalio.business.assist.store.mapper.OtherInMapper;
import com.lorlalio.business.assist.store.service.IOtherInService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import com.lorlalio.business.assist.store.mapper.OtherInDetailMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("otherInService")
public class OtherInServiceImpl extends BaseServiceImpl<OtherInMapper, OtherInEntity> implements IOtherInService {

    @Autowired
    private OtherInDetailMapper otherInDetailMapper;

    @Override
    public CommonResponse saveCheckOtherIn(OtherInEntity entity) {
        // Only null is replaced; a bill state the caller already set is kept as given.
        if (entity.getBillState() == null) {
            entity.setBillState(0);
        }
        // 在此保存的单据是自制的（0），送货单生成的带着来源
        if (entity.getSourceType() == null) {
            entity.setSourceType(0);
        }
        // Runs after both defaults are applied, so a row saved here has neither bill state nor
        // source type null.
        super.saveOrUpdate(entity, false);
        return CommonResponse.success();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse myRemoveByIds(List<Long> ids) {
        // Detail rows of each header are deleted before the headers; under the transaction, an
        // exception from any step also undoes the deletes already done.
        for (Long id : ids) {
            otherInDetailMapper.delByInId(id);
        }
        super.removeByIds(ids);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse otherInOut(List<Long> ids, Boolean sureAll) {
        throw new UnsupportedOperationException("IOtherInService.otherInOut");
    }
}

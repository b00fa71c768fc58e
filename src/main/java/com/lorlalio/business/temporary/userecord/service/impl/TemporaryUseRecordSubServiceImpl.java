/*
 * Service of the use record lines; its one operation of its own sets settleFlag on a set of lines,
 * chosen by id, in a single UPDATE.
 */
package com.lorlalio.business.temporary.userecord.service.impl;

import com.lorlalio.business.temporary.userecord.bean.TemporaryUseRecordSubEntity;
import com.lorlalio.business.temporary.userecord.mapper.TemporaryUseRecordSubMapper;
import com.lorlalio.business.temporary.userecord.service.ITemporaryUseRecordSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * The service of TemporaryUseRecordSubEntity, with the settle flag the rent settlement writes.
 */
@Service("temporaryUseRecordSubService")
public class TemporaryUseRecordSubServiceImpl extends BaseServiceImpl<TemporaryUseRecordSubMapper, TemporaryUseRecordSubEntity> implements ITemporaryUseRecordSubService {

    @Override
    public void updateSettleFlag(List<Long> ids, Integer settleFlag) {
        // A null or empty list returns here, so no UPDATE runs with an IN condition that has no
        // values.
        if (CollectionUtils.isEmpty(ids)) {
            return;
        }
        LambdaUpdateWrapper<TemporaryUseRecordSubEntity> wrapper = new LambdaUpdateWrapper<>();
        // Every row whose id is in the list gets the same settleFlag; for example, ids [4, 9] with
        // flag 1 set both lines to 1. Ids that match no row change nothing.
        wrapper.in(BaseEntity::getId, ids).set(TemporaryUseRecordSubEntity::getSettleFlag, settleFlag);
        update(wrapper);
    }
}

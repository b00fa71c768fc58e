/*
 * Loads the file rows of several settlements in one query and groups them by settlement id, using
 * only the inherited base service.
 */
package com.lorlalio.business.zdsmaterial.sub.settle.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.sub.settle.bean.SubSettleFileEntity;
import com.lorlalio.business.zdsmaterial.sub.settle.mapper.SubSettleFileMapper;
import com.lorlalio.business.zdsmaterial.sub.settle.service.ISubSettleFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * 分包结算资料: the files the subcontractor uploaded for a settlement.
 */
@Service("subSettleFileService")
public class SubSettleFileServiceImpl extends BaseServiceImpl<SubSettleFileMapper, SubSettleFileEntity> implements ISubSettleFileService {

    @Override
    public Map<Long, List<SubSettleFileEntity>> getAllBySettleIds(List<Long> settleIds) {
        QueryWrapper<SubSettleFileEntity> query = new QueryWrapper<>();
        query.in("settle_id", settleIds);
        // Rows whose dr is not the undeleted value are left out.
        query.eq("dr", BaseVO.DR_UNDELETE);
        // A settlement with no live files gets no key, so a lookup for it returns null rather than
        // an empty list; within each group rows keep the order the list call returned them in.
        return super.list(query).stream().collect(Collectors.groupingBy(SubSettleFileEntity::getSettleId));
    }
}

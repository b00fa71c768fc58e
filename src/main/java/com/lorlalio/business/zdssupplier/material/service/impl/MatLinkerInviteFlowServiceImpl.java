/*
 * Saves linker invite flow rows by binding InviteFlowServiceImpl to the linker invite flow entity
 * and VO. Each saveOrUpdate call stores one row stamped with the current operator and time.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatLinkerInviteFlowEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatLinkerInviteFlowMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerInviteFlowService;
import com.lorlalio.business.zdssupplier.material.vo.MatLinkerInviteFlowVO;

import org.springframework.stereotype.Service;

@Service("matLinkerInviteFlowService")
public class MatLinkerInviteFlowServiceImpl extends InviteFlowServiceImpl<MatLinkerInviteFlowMapper, MatLinkerInviteFlowEntity, MatLinkerInviteFlowVO>
        implements IMatLinkerInviteFlowService {

    public MatLinkerInviteFlowServiceImpl() {
        // These two classes are the mapping targets saveFlow uses in each direction.
        super(MatLinkerInviteFlowEntity.class, MatLinkerInviteFlowVO.class);
    }

    @Override
    public MatLinkerInviteFlowVO saveOrUpdate(MatLinkerInviteFlowVO flowVO) {
        // No other field of the VO is checked; saveFlow only adds the operator stamp.
        return saveFlow(flowVO);
    }
}

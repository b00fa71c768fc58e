package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierInviteFlowEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierInviteFlowMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierInviteFlowService;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierInviteFlowVO;

import org.springframework.stereotype.Service;

@Service("matSupplierInviteFlowService")
public class MatSupplierInviteFlowServiceImpl extends InviteFlowServiceImpl<MatSupplierInviteFlowMapper, MatSupplierInviteFlowEntity, MatSupplierInviteFlowVO>
        implements IMatSupplierInviteFlowService {

    public MatSupplierInviteFlowServiceImpl() {
        super(MatSupplierInviteFlowEntity.class, MatSupplierInviteFlowVO.class);
    }

    @Override
    public MatSupplierInviteFlowVO saveOrUpdate(MatSupplierInviteFlowVO flowVO) {
        return saveFlow(flowVO);
    }
}

/*
 * Stores the flow records of subcontractor invite bills through the mapper-backed BaseServiceImpl.
 * SupplierInviteServiceImpl receives this bean through ISupplierInviteFlowService and hands it to
 * its base class as that bill's flow service.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierInviteFlowEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierInviteFlowMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierInviteFlowService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierInviteFlowVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierInviteFlowService")
public class SupplierInviteFlowServiceImpl extends BaseServiceImpl<SupplierInviteFlowMapper, SupplierInviteFlowEntity> implements ISupplierInviteFlowService {

    @Override
    public SupplierInviteFlowVO saveOrUpdate(SupplierInviteFlowVO flowVO) {
        throw new UnsupportedOperationException("no caller in the program");
    }
}

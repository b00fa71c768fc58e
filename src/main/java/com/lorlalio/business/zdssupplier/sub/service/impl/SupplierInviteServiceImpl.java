/*
 * Binds the generic invite workflow of SubInviteServiceImpl to subcontractor invite bills. The
 * constructor fixes the bill type, the sync path and how blank flow records are made. The two hook
 * methods hand the base class this bill's flow and access services. Status changes from either
 * updateBillStatus overload go through the inherited updateStatus.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.cons.enums.BillTypeEnum;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierInviteEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierInviteFlowEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierInviteMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierAccessService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierInviteFlowService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierInviteService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierInviteVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service("supplierInviteService")
public class SupplierInviteServiceImpl extends SubInviteServiceImpl<SupplierInviteMapper, SupplierInviteEntity, SupplierInviteFlowEntity, SupplierAccessEntity>
        implements ISupplierInviteService {

    @Autowired
    private ISupplierInviteFlowService flowService;

    /**
     * Injected as a lazy proxy, so the access service bean is looked up on first use rather than
     * while this bean is being built.
     */
    @Lazy
    @Autowired
    private ISupplierAccessService accessService;

    public SupplierInviteServiceImpl() {
        // SupplierInviteFlowEntity::new gives the base class a factory for blank flow records of
        // this bill type; the path string is passed on as given.
        super(BillTypeEnum.分包供应商邀请, "/ejc-zdssupbusiness-web/openapi/supplierInvite/syncBill", SupplierInviteFlowEntity::new);
    }

    @Override
    protected IBaseService<SupplierInviteFlowEntity> flowService() {
        return flowService;
    }

    @Override
    protected IBaseService<SupplierAccessEntity> accessService() {
        return accessService;
    }

    @Override
    public SupplierInviteVO saveOrUpdate(SupplierInviteVO inviteVO) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public boolean pushBillToSupCenter(SupplierInviteEntity entity) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public String updateBillStatus(SupplierInviteVO vo) {
        // Without a portal flag the change counts as not coming from the portal, the same as
        // calling the other overload with false.
        return updateStatus(vo, false);
    }

    @Override
    public String updateBillStatus(SupplierInviteVO vo, Boolean fromPortal) {
        return updateStatus(vo, fromPortal);
    }
}

/*
 * Linker invitation service built on SubInviteServiceImpl, which is parameterized with the invite,
 * flow and access entity types. This class supplies the bill type, the sync path and the flow
 * factory, plus the two services the base class asks for through flowService() and
 * accessService(). Status updates delegate to the base updateStatus, while saveOrUpdate and
 * pushBillToSupCenter throw UnsupportedOperationException.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.cons.enums.BillTypeEnum;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerAccessEntity;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerInviteEntity;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerInviteFlowEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.LinkerInviteMapper;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerAccessService;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerInviteFlowService;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerInviteService;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerInviteVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service("linkerInviteService")
public class LinkerInviteServiceImpl extends SubInviteServiceImpl<LinkerInviteMapper, LinkerInviteEntity, LinkerInviteFlowEntity, LinkerAccessEntity>
        implements ILinkerInviteService {

    @Autowired
    private ILinkerInviteFlowService flowService;

    @Lazy
    @Autowired
    private ILinkerAccessService accessService;

    public LinkerInviteServiceImpl() {
        // LinkerInviteFlowEntity::new is passed as the factory for new LinkerInviteFlowEntity
        // instances.
        super(BillTypeEnum.分包联系人邀请, "/ejc-zdssupbusiness-web/openapi/linkerInvite/syncBill", LinkerInviteFlowEntity::new);
    }

    @Override
    protected IBaseService<LinkerInviteFlowEntity> flowService() {
        return flowService;
    }

    @Override
    protected IBaseService<LinkerAccessEntity> accessService() {
        return accessService;
    }

    @Override
    public LinkerInviteVO saveOrUpdate(LinkerInviteVO inviteVO) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    @Override
    public boolean pushBillToSupCenter(LinkerInviteEntity entity) {
        throw new UnsupportedOperationException("no caller in the program");
    }

    /**
     * The one-argument form is the two-argument form with fromPortal set to false.
     */
    @Override
    public String updateBillStatus(LinkerInviteVO vo) {
        return updateStatus(vo, false);
    }

    @Override
    public String updateBillStatus(LinkerInviteVO vo, Boolean fromPortal) {
        return updateStatus(vo, fromPortal);
    }
}

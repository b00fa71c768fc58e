/*
 * Declares the service contract for LinkerInviteFlowEntity records, adding a saveOrUpdate that
 * takes and returns a LinkerInviteFlowVO.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.LinkerInviteFlowEntity;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerInviteFlowVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILinkerInviteFlowService extends IBaseService<LinkerInviteFlowEntity> {
    public LinkerInviteFlowVO saveOrUpdate(LinkerInviteFlowVO linkerInviteFlow);
}

/*
 * Service contract for linker invite flow records that adds to IBaseService one method to save or
 * update through a MatLinkerInviteFlowVO.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatLinkerInviteFlowEntity;
import com.lorlalio.business.zdssupplier.material.vo.MatLinkerInviteFlowVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMatLinkerInviteFlowService extends IBaseService<MatLinkerInviteFlowEntity> {
    MatLinkerInviteFlowVO saveOrUpdate(MatLinkerInviteFlowVO matLinkerInviteFlow);
}

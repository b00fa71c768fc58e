/*
 * Service contract for linker invites that adds saving through a VO, a pushBillToSupCenter call
 * returning a primitive boolean, and two overloads for status updates.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatLinkerInviteEntity;
import com.lorlalio.business.zdssupplier.material.vo.MatLinkerInviteVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMatLinkerInviteService extends IBaseService<MatLinkerInviteEntity> {
    MatLinkerInviteVO saveOrUpdate(MatLinkerInviteVO matLinkerInvite);

    boolean pushBillToSupCenter(MatLinkerInviteEntity matLinkerInviteEntity);

    String updateBillStatus(MatLinkerInviteVO matLinkerInviteVO);

    /**
     * The flag is boxed, so null can be passed.
     */
    String updateBillStatus(MatLinkerInviteVO matLinkerInviteVO, Boolean onlyStatusFlag);
}

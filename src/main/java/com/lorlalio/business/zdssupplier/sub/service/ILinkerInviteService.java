/*
 * Declares the operations on LinkerInviteEntity records that go beyond IBaseService. Saving works
 * on a LinkerInviteVO, and pushing a bill takes the entity and reports success as a primitive
 * boolean. Two updateBillStatus overloads return a String, and the second adds a Boolean revoke
 * flag.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.LinkerInviteEntity;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerInviteVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILinkerInviteService extends IBaseService<LinkerInviteEntity> {

    public LinkerInviteVO saveOrUpdate(LinkerInviteVO linkerInviteVO);

    public boolean pushBillToSupCenter(LinkerInviteEntity linkerInviteEntity);

    public String updateBillStatus(LinkerInviteVO linkerInviteVO);

    public String updateBillStatus(LinkerInviteVO linkerInviteVO, Boolean revoke);

}

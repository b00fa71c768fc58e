/*
 * Adds nothing to IBaseService; MatLinkerInviteController uses its inherited saveOrUpdate and
 * update for invite rows.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.linker.service;

import com.lorlalio.business.zdssupbusiness.sup.material.linker.bean.MatLinkerInviteEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMatLinkerInviteService extends IBaseService<MatLinkerInviteEntity> {
}

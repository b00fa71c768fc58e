/*
 * Service contract for SupapproveFileEntity, adding no methods of its own to those of
 * IBaseService.
 */
package com.lorlalio.business.zdstender.talk.service;

import com.lorlalio.business.zdstender.talk.bean.SupapproveFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupapproveFileService extends IBaseService<SupapproveFileEntity> {

}

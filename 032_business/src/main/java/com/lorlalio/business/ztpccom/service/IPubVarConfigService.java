/*
 * Service contract for PubVarConfigEntity that only inherits the generic operations of
 * IBaseService.
 */
package com.lorlalio.business.ztpccom.service;

import com.lorlalio.business.ztpccom.bean.PubVarConfigEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPubVarConfigService extends IBaseService<PubVarConfigEntity> {

}

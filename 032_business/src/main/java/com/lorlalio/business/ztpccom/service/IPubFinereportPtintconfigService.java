/*
 * Service contract for PubFinereportPtintconfigEntity, declaring no methods beyond those inherited
 * from IBaseService.
 */
package com.lorlalio.business.ztpccom.service;

import com.lorlalio.business.ztpccom.bean.PubFinereportPtintconfigEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPubFinereportPtintconfigService extends IBaseService<PubFinereportPtintconfigEntity> {

}

/*
 * Service contract for MaPushErpRecordsEntity that adds nothing to the generic operations
 * inherited from IBaseService.
 */
package com.lorlalio.business.zdsmaterial.asynchandler.service;

import com.lorlalio.business.zdsmaterial.asynchandler.bean.MaPushErpRecordsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaPushErpRecordsService extends IBaseService<MaPushErpRecordsEntity> {
}

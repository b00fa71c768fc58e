/*
 * Service contract for temporary use record detail entities, limited to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.supbusiness.proequipment.use.service;

import com.lorlalio.business.supbusiness.proequipment.use.bean.TemporaryUseRecordDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemporaryUseRecordDetailService extends IBaseService<TemporaryUseRecordDetailEntity> {

}

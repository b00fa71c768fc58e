/*
 * Service contract for the detail rows, adding nothing beyond the generic operations of
 * IBaseService.
 */
package com.lorlalio.business.proequipmentcorprent.userecord.service;

import com.lorlalio.business.proequipmentcorprent.userecord.bean.UseRecordSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IUseRecordSubService extends IBaseService<UseRecordSubEntity> {

}

/*
 * Service for record detail entities that adds nothing beyond the IBaseService operations.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service;

import com.lorlalio.business.proequipmentcorprent.ac.bean.RecordDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordDetailService extends IBaseService<RecordDetailEntity> {

}

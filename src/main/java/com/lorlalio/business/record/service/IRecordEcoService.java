/*
 * Service contract for RecordEcoEntity that declares nothing beyond what IBaseService already
 * provides.
 */
package com.lorlalio.business.record.service;

import com.lorlalio.business.record.bean.RecordEcoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordEcoService extends IBaseService<RecordEcoEntity> {


}

/*
 * Declares the record detail service with only the inherited base operations.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service;

import com.lorlalio.business.prosub.bean.RecordDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordDetailService extends IBaseService<RecordDetailEntity> {
}

/*
 * Service contract for RecordDetailEntity that adds nothing beyond the inherited base service.
 */
package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.RecordDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordDetailService extends IBaseService<RecordDetailEntity> {

}

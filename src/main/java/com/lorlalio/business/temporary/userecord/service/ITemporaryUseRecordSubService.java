package com.lorlalio.business.temporary.userecord.service;

import com.lorlalio.business.temporary.userecord.bean.TemporaryUseRecordSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemporaryUseRecordSubService extends IBaseService<TemporaryUseRecordSubEntity> {
}

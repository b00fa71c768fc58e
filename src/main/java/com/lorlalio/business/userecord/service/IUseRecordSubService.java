package com.lorlalio.business.userecord.service;

import com.lorlalio.business.userecord.bean.UseRecordSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Service of UseRecordSubEntity; only the inherited operations.
 */
public interface IUseRecordSubService extends IBaseService<UseRecordSubEntity> {
}

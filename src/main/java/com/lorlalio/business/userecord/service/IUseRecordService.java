package com.lorlalio.business.userecord.service;

import com.lorlalio.business.userecord.bean.UseRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Service of UseRecordEntity; only the inherited operations.
 */
public interface IUseRecordService extends IBaseService<UseRecordEntity> {
}

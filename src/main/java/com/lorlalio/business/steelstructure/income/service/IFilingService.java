/*
 * Service for FilingEntity, declaring nothing beyond what IBaseService provides.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.FilingEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFilingService extends IBaseService<FilingEntity> {
}

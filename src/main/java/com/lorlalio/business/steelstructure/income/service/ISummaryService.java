/*
 * Service for SummaryEntity with only the IBaseService methods.
 */
package com.lorlalio.business.steelstructure.income.service;

import com.lorlalio.business.steelstructure.income.bean.SummaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISummaryService extends IBaseService<SummaryEntity> {
}

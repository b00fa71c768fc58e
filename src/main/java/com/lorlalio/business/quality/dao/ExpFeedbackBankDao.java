/*
 * Extends IBaseService, not a mapper, for ExpFeedbackBankEntity and declares nothing more.
 */
package com.lorlalio.business.quality.dao;

import com.lorlalio.business.quality.entity.ExpFeedbackBankEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ExpFeedbackBankDao extends IBaseService<ExpFeedbackBankEntity> {
}

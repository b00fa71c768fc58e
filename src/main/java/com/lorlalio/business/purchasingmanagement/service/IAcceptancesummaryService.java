/*
 * Service contract for AcceptancesummaryEntity with no methods of its own beyond those
 * IBaseService declares.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.AcceptancesummaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAcceptancesummaryService extends IBaseService<AcceptancesummaryEntity> {
}

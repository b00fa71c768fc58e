/*
 * Types IBaseService to MaterialacceptanceSummaryEntity and adds no methods, so its whole surface
 * is the inherited one.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.MaterialacceptanceSummaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialacceptanceSummaryService extends IBaseService<MaterialacceptanceSummaryEntity> {
}

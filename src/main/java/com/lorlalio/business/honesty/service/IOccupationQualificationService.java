/*
 * Service contract for OccupationQualificationEntity. All of its operations are inherited from
 * IBaseService.
 */
package com.lorlalio.business.honesty.service;

import com.lorlalio.business.honesty.bean.OccupationQualificationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOccupationQualificationService extends IBaseService<OccupationQualificationEntity> {
}

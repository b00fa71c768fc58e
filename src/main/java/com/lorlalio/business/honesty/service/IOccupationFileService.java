/*
 * Service contract for OccupationFileEntity. It is empty and relies on IBaseService.
 */
package com.lorlalio.business.honesty.service;

import com.lorlalio.business.honesty.bean.OccupationFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOccupationFileService extends IBaseService<OccupationFileEntity> {
}

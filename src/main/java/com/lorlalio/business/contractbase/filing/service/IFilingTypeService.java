/*
 * Service for filing type rows; it declares nothing beyond the base service operations.
 */
package com.lorlalio.business.contractbase.filing.service;

import com.lorlalio.business.contractbase.filing.entity.FilingTypeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFilingTypeService extends IBaseService<FilingTypeEntity> {

}

/*
 * Service contract for engineering photo directory entities that adds nothing beyond the generic
 * IBaseService operations.
 */
package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.DcEngineeringphotoDirectoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDcEngineeringphotoDirectoryService extends IBaseService<DcEngineeringphotoDirectoryEntity> {
}

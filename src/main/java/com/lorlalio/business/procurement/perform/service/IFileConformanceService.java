/*
 * Service contract for FileConformanceEntity that adds nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.FileConformanceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFileConformanceService extends IBaseService<FileConformanceEntity> {
}

/*
 * Service contract for FileSuperviseEntity that adds nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.procurement.perform.service;

import com.lorlalio.business.procurement.perform.bean.FileSuperviseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFileSuperviseService extends IBaseService<FileSuperviseEntity> {
}

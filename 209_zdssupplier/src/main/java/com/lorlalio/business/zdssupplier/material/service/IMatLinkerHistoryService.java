/*
 * Service contract for MatLinkerHistoryEntity records; it adds no methods beyond those inherited
 * from IBaseService.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatLinkerHistoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMatLinkerHistoryService extends IBaseService<MatLinkerHistoryEntity> {
}

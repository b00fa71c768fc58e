/*
 * Declares the service contract for LinkerHistoryEntity records and adds nothing beyond what
 * IBaseService declares for that type.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.LinkerHistoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILinkerHistoryService extends IBaseService<LinkerHistoryEntity> {

}

/*
 * Service contract for SnapshotFileEntity, adding nothing beyond the generic operations of
 * IBaseService.
 */
package com.lorlalio.business.snapshort.service;

import com.lorlalio.business.snapshort.bean.SnapshotFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISnapshotFileService extends IBaseService<SnapshotFileEntity> {

}

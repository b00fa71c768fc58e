/*
 * Service contract for SnapshotMarkEntity, adding nothing beyond the generic operations of
 * IBaseService.
 */
package com.lorlalio.business.snapshort.service;

import com.lorlalio.business.snapshort.bean.SnapshotMarkEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISnapshotMarkService extends IBaseService<SnapshotMarkEntity> {

}

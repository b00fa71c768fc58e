/*
 * Service contract for SnapshotRelationEntity, adding nothing beyond the generic operations of
 * IBaseService.
 */
package com.lorlalio.business.snapshort.service;

import com.lorlalio.business.snapshort.bean.SnapshotRelationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISnapshotRelationService extends IBaseService<SnapshotRelationEntity> {

}

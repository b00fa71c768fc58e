/*
 * Spring service for SnapshotRelationEntity that binds SnapshotRelationMapper into
 * BaseServiceImpl, so ISnapshotRelationService is served only by inherited methods.
 */
package com.lorlalio.business.snapshort.service.impl;

import com.lorlalio.business.snapshort.bean.SnapshotRelationEntity;
import com.lorlalio.business.snapshort.mapper.SnapshotRelationMapper;
import com.lorlalio.business.snapshort.service.ISnapshotRelationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Named snapshotRelationService, distinct from the snapshotRelation hook bean.
 */
@Service("snapshotRelationService")
public class SnapshotRelationServiceImpl extends BaseServiceImpl<SnapshotRelationMapper, SnapshotRelationEntity> implements ISnapshotRelationService {

}

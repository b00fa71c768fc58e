/*
 * Spring service for SnapshotFileEntity that binds SnapshotFileMapper into BaseServiceImpl, so
 * ISnapshotFileService is served only by inherited methods.
 */
package com.lorlalio.business.snapshort.service.impl;

import com.lorlalio.business.snapshort.bean.SnapshotFileEntity;
import com.lorlalio.business.snapshort.mapper.SnapshotFileMapper;
import com.lorlalio.business.snapshort.service.ISnapshotFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Named snapshotFileService, distinct from the snapshotFile hook bean.
 */
@Service("snapshotFileService")
public class SnapshotFileServiceImpl extends BaseServiceImpl<SnapshotFileMapper, SnapshotFileEntity> implements ISnapshotFileService {

}

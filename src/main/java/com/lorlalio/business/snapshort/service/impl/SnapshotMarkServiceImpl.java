/*
 * Spring service for SnapshotMarkEntity that binds SnapshotMarkMapper into BaseServiceImpl, so
 * ISnapshotMarkService is served only by inherited methods.
 */
package com.lorlalio.business.snapshort.service.impl;

import com.lorlalio.business.snapshort.bean.SnapshotMarkEntity;
import com.lorlalio.business.snapshort.mapper.SnapshotMarkMapper;
import com.lorlalio.business.snapshort.service.ISnapshotMarkService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Named snapshotMarkService, distinct from the snapshotMark hook bean.
 */
@Service("snapshotMarkService")
public class SnapshotMarkServiceImpl extends BaseServiceImpl<SnapshotMarkMapper, SnapshotMarkEntity> implements ISnapshotMarkService {

}

/*
 * Data service for SupapproveFileEntity over SupapproveFileMapper. All operations come from
 * BaseServiceImpl, and the class adds none.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.lorlalio.business.zdstender.talk.bean.SupapproveFileEntity;
import com.lorlalio.business.zdstender.talk.mapper.SupapproveFileMapper;
import com.lorlalio.business.zdstender.talk.service.ISupapproveFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name supapproveFileService is distinct from the hook bean supapproveFile.
 */
@Service("supapproveFileService")
public class SupapproveFileServiceImpl extends BaseServiceImpl<SupapproveFileMapper, SupapproveFileEntity> implements ISupapproveFileService {

}

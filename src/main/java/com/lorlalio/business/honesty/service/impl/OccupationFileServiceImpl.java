/*
 * Registers occupationFileService for OccupationFileEntity. BaseServiceImpl, typed with
 * OccupationFileMapper, provides every IOccupationFileService operation, so the class declares
 * nothing.
 */
package com.lorlalio.business.honesty.service.impl;

import com.lorlalio.business.honesty.bean.OccupationFileEntity;
import com.lorlalio.business.honesty.mapper.OccupationFileMapper;
import com.lorlalio.business.honesty.service.IOccupationFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("occupationFileService")
public class OccupationFileServiceImpl extends BaseServiceImpl<OccupationFileMapper, OccupationFileEntity> implements IOccupationFileService {
}

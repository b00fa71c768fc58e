/*
 * A Spring service for CanInFileEntity records. It gets all of its behaviour from BaseServiceImpl,
 * typed with CanInFileMapper, and has no members of its own.
 */
package com.lorlalio.business.suppliercn15.service.impl;

import com.lorlalio.business.suppliercn15.bean.CanInFileEntity;
import com.lorlalio.business.suppliercn15.mapper.CanInFileMapper;
import com.lorlalio.business.suppliercn15.service.ICanInFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("canInFileService")
public class CanInFileServiceImpl extends BaseServiceImpl<CanInFileMapper, CanInFileEntity> implements ICanInFileService {


}

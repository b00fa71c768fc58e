package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatLinkerAccessEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatLinkerAccessMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerAccessService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("matLinkerAccessService")
public class MatLinkerAccessServiceImpl extends BaseServiceImpl<MatLinkerAccessMapper, MatLinkerAccessEntity> implements IMatLinkerAccessService {
}

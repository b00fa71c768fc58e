package com.lorlalio.business.zdssupbusiness.sub.subvisa.service.impl;

import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.SubRelateFileEntity;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.mapper.SubRelateFileMapper;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.service.ISubRelateFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: SubRelateFileServiceImpl
 */
@Service("subRelateFileService")
public class SubRelateFileServiceImpl extends BaseServiceImpl<SubRelateFileMapper, SubRelateFileEntity> implements ISubRelateFileService {

}

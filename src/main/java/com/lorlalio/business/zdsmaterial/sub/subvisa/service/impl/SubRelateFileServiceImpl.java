/*
 * Spring service for sub-relate file entities. All its data access is inherited unchanged from
 * BaseServiceImpl bound to SubRelateFileMapper.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.service.impl;

import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.SubRelateFileEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.mapper.SubRelateFileMapper;
import com.lorlalio.business.zdsmaterial.sub.subvisa.service.ISubRelateFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subRelateFileService")
public class SubRelateFileServiceImpl extends BaseServiceImpl<SubRelateFileMapper, SubRelateFileEntity> implements ISubRelateFileService {

}

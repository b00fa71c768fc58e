package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.SubpackageEntity;
import com.lorlalio.business.bedget.mapper.SubpackageMapper;
import com.lorlalio.business.bedget.service.ISubpackageService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * All persistence comes from the inherited base service.
 */
@Service("subpackageService")
public class SubpackageServiceImpl extends BaseServiceImpl<SubpackageMapper, SubpackageEntity> implements ISubpackageService {

}

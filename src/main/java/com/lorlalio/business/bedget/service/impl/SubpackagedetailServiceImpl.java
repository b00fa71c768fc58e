package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.SubpackagedetailEntity;
import com.lorlalio.business.bedget.mapper.SubpackagedetailMapper;
import com.lorlalio.business.bedget.service.ISubpackagedetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * All persistence comes from the inherited base service.
 */
@Service("subpackagedetailService")
public class SubpackagedetailServiceImpl extends BaseServiceImpl<SubpackagedetailMapper, SubpackagedetailEntity> implements ISubpackagedetailService {

}

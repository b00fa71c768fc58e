package com.lorlalio.business.promaterial.check.service.impl;

import com.lorlalio.business.promaterial.check.bean.CheckImgEntity;
import com.lorlalio.business.promaterial.check.mapper.CheckImgMapper;
import com.lorlalio.business.promaterial.check.service.ICheckImgService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * CheckImg service.
 */
@Service("checkImgService")
public class CheckImgServiceImpl extends BaseServiceImpl<CheckImgMapper, CheckImgEntity> implements ICheckImgService {
}

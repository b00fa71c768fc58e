package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.AcSetRelateEntity;
import com.lorlalio.business.salary.mapper.AcSetRelateMapper;
import com.lorlalio.business.salary.service.IAcSetRelateService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: AcSetRelateServiceImpl
 * @Description: 账套对照
 **/
@Service("acSetRelateService")
public class AcSetRelateServiceImpl extends BaseServiceImpl<AcSetRelateMapper, AcSetRelateEntity> implements IAcSetRelateService {
}

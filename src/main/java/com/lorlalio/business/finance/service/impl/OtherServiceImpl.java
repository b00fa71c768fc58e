package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.OtherEntity;
import com.lorlalio.business.finance.mapper.OtherMapper;
import com.lorlalio.business.finance.service.IOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class OtherServiceImpl extends BaseServiceImpl<OtherMapper, OtherEntity> implements IOtherService {
}

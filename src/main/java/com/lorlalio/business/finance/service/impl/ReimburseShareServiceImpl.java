package com.lorlalio.business.finance.service.impl;

import com.lorlalio.business.finance.bean.ReimburseShareEntity;
import com.lorlalio.business.finance.mapper.ReimburseShareMapper;
import com.lorlalio.business.finance.service.IReimburseShareService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class ReimburseShareServiceImpl extends BaseServiceImpl<ReimburseShareMapper, ReimburseShareEntity> implements IReimburseShareService {
}

package com.lorlalio.business.zdsstore.service.impl;

import com.lorlalio.business.zdsstore.bean.AllotOutDetailEntity;
import com.lorlalio.business.zdsstore.mapper.AllotOutDetailMapper;
import com.lorlalio.business.zdsstore.service.IAllotOutDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 调配出库明细
 */
@Service("allotOutDetailService")
public class AllotOutDetailServiceImpl extends BaseServiceImpl<AllotOutDetailMapper, AllotOutDetailEntity> implements IAllotOutDetailService {

}

package com.lorlalio.business.pro.ownrmat.service.impl;

import com.lorlalio.business.pro.ownrmat.bean.AllotOutDetailEntity;
import com.lorlalio.business.pro.ownrmat.mapper.AllotOutDetailMapper;
import com.lorlalio.business.pro.ownrmat.service.IAllotOutDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName AllotOutDetailServiceImpl
 */
@Service("allotOutDetailService")
public class AllotOutDetailServiceImpl extends BaseServiceImpl<AllotOutDetailMapper, AllotOutDetailEntity> implements IAllotOutDetailService {

}

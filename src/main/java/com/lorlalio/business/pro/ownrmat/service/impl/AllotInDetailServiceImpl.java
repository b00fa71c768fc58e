package com.lorlalio.business.pro.ownrmat.service.impl;

import com.lorlalio.business.pro.ownrmat.bean.AllotInDetailEntity;
import com.lorlalio.business.pro.ownrmat.mapper.AllotInDetailMapper;
import com.lorlalio.business.pro.ownrmat.service.IAllotInDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName AllotInDetailServiceImpl
 */
@Service("allotInDetailService")
public class AllotInDetailServiceImpl extends BaseServiceImpl<AllotInDetailMapper, AllotInDetailEntity> implements IAllotInDetailService {

}

/*
 * Allot-in detail rows have no custom logic here; every operation comes from BaseServiceImpl bound
 * to AllotInDetailMapper and AllotInDetailEntity.
 */
package com.lorlalio.business.zdsstore.service.impl;

import com.lorlalio.business.zdsstore.bean.AllotInDetailEntity;
import com.lorlalio.business.zdsstore.mapper.AllotInDetailMapper;
import com.lorlalio.business.zdsstore.service.IAllotInDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("allotInDetailService")
public class AllotInDetailServiceImpl extends BaseServiceImpl<AllotInDetailMapper, AllotInDetailEntity> implements IAllotInDetailService {

}

/*
 * Spring service for AllotInDetailEntity records. Every operation is inherited from
 * BaseServiceImpl, which works through AllotInDetailMapper, and the class adds no behaviour of its
 * own.
 */
package com.lorlalio.business.assist.ownrmat.service.impl;

import com.lorlalio.business.assist.ownrmat.bean.AllotInDetailEntity;
import com.lorlalio.business.assist.ownrmat.mapper.AllotInDetailMapper;
import com.lorlalio.business.assist.ownrmat.service.IAllotInDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("allotInDetailService")
public class AllotInDetailServiceImpl extends BaseServiceImpl<AllotInDetailMapper, AllotInDetailEntity> implements IAllotInDetailService {

}

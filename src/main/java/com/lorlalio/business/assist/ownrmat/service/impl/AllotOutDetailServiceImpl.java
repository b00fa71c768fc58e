/*
 * Spring service for AllotOutDetailEntity records. All of its operations come from BaseServiceImpl
 * working through AllotOutDetailMapper, with nothing overridden or added here.
 */
package com.lorlalio.business.assist.ownrmat.service.impl;

import com.lorlalio.business.assist.ownrmat.bean.AllotOutDetailEntity;
import com.lorlalio.business.assist.ownrmat.mapper.AllotOutDetailMapper;
import com.lorlalio.business.assist.ownrmat.service.IAllotOutDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("allotOutDetailService")
public class AllotOutDetailServiceImpl extends BaseServiceImpl<AllotOutDetailMapper, AllotOutDetailEntity> implements IAllotOutDetailService {

}

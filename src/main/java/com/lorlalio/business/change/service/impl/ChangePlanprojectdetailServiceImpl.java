/*
 * Data service for ChangePlanprojectdetailEntity; everything is inherited from BaseServiceImpl,
 * typed with ChangePlanprojectdetailMapper, because the class body is empty.
 */
package com.lorlalio.business.change.service.impl;

import com.lorlalio.business.change.bean.ChangePlanprojectdetailEntity;
import com.lorlalio.business.change.mapper.ChangePlanprojectdetailMapper;
import com.lorlalio.business.change.service.IChangePlanprojectdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name ends in Service to keep it apart from the changePlanprojectdetail hook bean.
 */
@Service("changePlanprojectdetailService")
public class ChangePlanprojectdetailServiceImpl extends BaseServiceImpl<ChangePlanprojectdetailMapper, ChangePlanprojectdetailEntity> implements IChangePlanprojectdetailService {

}

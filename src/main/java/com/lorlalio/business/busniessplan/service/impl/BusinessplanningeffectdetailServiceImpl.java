/*
 * Registers the business planning effect detail data service as the Spring bean
 * "businessplanningeffectdetailService" on BaseServiceImpl with its mapper and entity. It adds no
 * members, so all behaviour is inherited.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.business.busniessplan.bean.BusinessplanningeffectdetailEntity;
import com.lorlalio.business.busniessplan.mapper.BusinessplanningeffectdetailMapper;
import com.lorlalio.business.busniessplan.service.IBusinessplanningeffectdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("businessplanningeffectdetailService")
public class BusinessplanningeffectdetailServiceImpl extends BaseServiceImpl<BusinessplanningeffectdetailMapper, BusinessplanningeffectdetailEntity> implements IBusinessplanningeffectdetailService {

}

/*
 * Data service for ChangebusinessplaneffectdetailEntity; its empty body means all behaviour is
 * inherited from BaseServiceImpl, typed with ChangebusinessplaneffectdetailMapper and this entity.
 */
package com.lorlalio.business.change.service.impl;

import com.lorlalio.business.change.bean.ChangebusinessplaneffectdetailEntity;
import com.lorlalio.business.change.mapper.ChangebusinessplaneffectdetailMapper;
import com.lorlalio.business.change.service.IChangebusinessplaneffectdetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The Service suffix separates this bean from the changebusinessplaneffectdetail hook bean.
 */
@Service("changebusinessplaneffectdetailService")
public class ChangebusinessplaneffectdetailServiceImpl extends BaseServiceImpl<ChangebusinessplaneffectdetailMapper, ChangebusinessplaneffectdetailEntity> implements IChangebusinessplaneffectdetailService {

}

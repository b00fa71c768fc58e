/*
 * Data service for ChangeProjectworkplandetailEntity records; the empty class body means all
 * operations are inherited from BaseServiceImpl, typed with ChangeProjectworkplandetailMapper and
 * this entity.
 */
package com.lorlalio.business.change.service.impl;

import com.lorlalio.business.change.bean.ChangeProjectworkplandetailEntity;
import com.lorlalio.business.change.mapper.ChangeProjectworkplandetailMapper;
import com.lorlalio.business.change.service.IChangeProjectworkplandetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit Spring bean name has a Service suffix, unlike the matching workflow hook bean.
 */
@Service("changeProjectworkplandetailService")
public class ChangeProjectworkplandetailServiceImpl extends BaseServiceImpl<ChangeProjectworkplandetailMapper, ChangeProjectworkplandetailEntity> implements IChangeProjectworkplandetailService {

}

/*
 * Data service for ChangeOrgstructuredetailEntity; it adds no members and relies entirely on
 * BaseServiceImpl, typed with ChangeOrgstructuredetailMapper.
 */
package com.lorlalio.business.change.service.impl;

import com.lorlalio.business.change.bean.ChangeOrgstructuredetailEntity;
import com.lorlalio.business.change.mapper.ChangeOrgstructuredetailMapper;
import com.lorlalio.business.change.service.IChangeOrgstructuredetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The Service suffix in this bean name separates it from the changeOrgstructuredetail hook bean.
 */
@Service("changeOrgstructuredetailService")
public class ChangeOrgstructuredetailServiceImpl extends BaseServiceImpl<ChangeOrgstructuredetailMapper, ChangeOrgstructuredetailEntity> implements IChangeOrgstructuredetailService {

}

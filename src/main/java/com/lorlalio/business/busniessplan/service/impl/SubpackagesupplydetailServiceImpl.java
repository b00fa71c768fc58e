/*
 * Spring service for SubpackagesupplydetailEntity rows that takes all of its operations from
 * BaseServiceImpl over SubpackagesupplydetailMapper and declares no members; its bean name is
 * subpackagesupplydetailService.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.business.busniessplan.bean.SubpackagesupplydetailEntity;
import com.lorlalio.business.busniessplan.mapper.SubpackagesupplydetailMapper;
import com.lorlalio.business.busniessplan.service.ISubpackagesupplydetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subpackagesupplydetailService")
public class SubpackagesupplydetailServiceImpl extends BaseServiceImpl<SubpackagesupplydetailMapper, SubpackagesupplydetailEntity> implements ISubpackagesupplydetailService {
}

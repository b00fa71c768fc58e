/*
 * Spring service for SubpackagepackgedetailEntity rows that inherits every operation from
 * BaseServiceImpl, typed by SubpackagepackgedetailMapper, and adds nothing; it is registered under
 * the bean name subpackagepackgedetailService.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.business.busniessplan.bean.SubpackagepackgedetailEntity;
import com.lorlalio.business.busniessplan.mapper.SubpackagepackgedetailMapper;
import com.lorlalio.business.busniessplan.service.ISubpackagepackgedetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subpackagepackgedetailService")
public class SubpackagepackgedetailServiceImpl extends BaseServiceImpl<SubpackagepackgedetailMapper, SubpackagepackgedetailEntity> implements ISubpackagepackgedetailService {
}

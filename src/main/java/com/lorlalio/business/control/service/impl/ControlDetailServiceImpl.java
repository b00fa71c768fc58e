/*
 * Spring service bean registered as controlDetailService for ControlDetailEntity. It adds nothing
 * of its own, so all of its behaviour comes from BaseServiceImpl over ControlDetailMapper.
 */
package com.lorlalio.business.control.service.impl;

import com.lorlalio.business.control.bean.ControlDetailEntity;
import com.lorlalio.business.control.mapper.ControlDetailMapper;
import com.lorlalio.business.control.service.IControlDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("controlDetailService")
public class ControlDetailServiceImpl extends BaseServiceImpl<ControlDetailMapper, ControlDetailEntity> implements IControlDetailService {
}

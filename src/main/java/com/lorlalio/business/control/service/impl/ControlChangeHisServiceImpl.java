/*
 * Spring bean named controlChangeHisService that fulfils IControlChangeHisService by extending
 * BaseServiceImpl over ControlChangeHisMapper. It adds no logic, so every call runs the base
 * implementation.
 */
package com.lorlalio.business.control.service.impl;

import com.lorlalio.business.control.bean.ControlChangeHisEntity;
import com.lorlalio.business.control.mapper.ControlChangeHisMapper;
import com.lorlalio.business.control.service.IControlChangeHisService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("controlChangeHisService")
public class ControlChangeHisServiceImpl extends BaseServiceImpl<ControlChangeHisMapper, ControlChangeHisEntity> implements IControlChangeHisService {
}

/*
 * Spring bean named controlDetailChangeTwoService that runs BaseServiceImpl over
 * ControlDetailChangeTwoMapper. It implements no service interface, so callers inject it by class
 * or bean name.
 */
package com.lorlalio.business.control.service.impl;

import com.lorlalio.business.control.bean.ControlDetailChangeTwoEntity;
import com.lorlalio.business.control.mapper.ControlDetailChangeTwoMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("controlDetailChangeTwoService")
public class ControlDetailChangeTwoServiceImpl extends BaseServiceImpl<ControlDetailChangeTwoMapper, ControlDetailChangeTwoEntity> {
}

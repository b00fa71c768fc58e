/*
 * Spring bean named controlDetailChangeFourService that runs BaseServiceImpl over
 * ControlDetailChangeFourMapper. It implements no service interface, so callers inject it by class
 * or by bean name.
 */
package com.lorlalio.business.control.service.impl;

import com.lorlalio.business.control.bean.ControlDetailChangeFourEntity;
import com.lorlalio.business.control.mapper.ControlDetailChangeFourMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("controlDetailChangeFourService")
public class ControlDetailChangeFourServiceImpl extends BaseServiceImpl<ControlDetailChangeFourMapper, ControlDetailChangeFourEntity> {
}

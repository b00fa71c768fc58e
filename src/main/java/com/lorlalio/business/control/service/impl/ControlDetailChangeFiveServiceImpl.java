/*
 * Spring bean named controlDetailChangeFiveService that runs BaseServiceImpl over
 * ControlDetailChangeFiveMapper. It implements no service interface, so callers inject it by class
 * or by bean name.
 */
package com.lorlalio.business.control.service.impl;

import com.lorlalio.business.control.bean.ControlDetailChangeFiveEntity;
import com.lorlalio.business.control.mapper.ControlDetailChangeFiveMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("controlDetailChangeFiveService")
public class ControlDetailChangeFiveServiceImpl extends BaseServiceImpl<ControlDetailChangeFiveMapper, ControlDetailChangeFiveEntity> {
}

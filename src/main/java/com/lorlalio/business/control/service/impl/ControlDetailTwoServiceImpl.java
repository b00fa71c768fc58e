/*
 * Service bean controlDetailTwoService that pairs ControlDetailTwoEntity with
 * ControlDetailTwoMapper. It declares no methods or fields, so BaseServiceImpl supplies everything
 * it does.
 */
package com.lorlalio.business.control.service.impl;

import com.lorlalio.business.control.bean.ControlDetailTwoEntity;
import com.lorlalio.business.control.mapper.ControlDetailTwoMapper;
import com.lorlalio.business.control.service.IControlDetailTwoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("controlDetailTwoService")
public class ControlDetailTwoServiceImpl extends BaseServiceImpl<ControlDetailTwoMapper, ControlDetailTwoEntity> implements IControlDetailTwoService {
}

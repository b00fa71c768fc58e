/*
 * Spring bean named controlDetailFiveService, the name that ControlEntity's @SubEntity gives for
 * controlDetailFiveList. It serves IControlDetailFiveService through BaseServiceImpl over
 * ControlDetailFiveMapper and adds no logic, so renaming the bean breaks that link.
 */
package com.lorlalio.business.control.service.impl;

import com.lorlalio.business.control.bean.ControlDetailFiveEntity;
import com.lorlalio.business.control.mapper.ControlDetailFiveMapper;
import com.lorlalio.business.control.service.IControlDetailFiveService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("controlDetailFiveService")
public class ControlDetailFiveServiceImpl extends BaseServiceImpl<ControlDetailFiveMapper, ControlDetailFiveEntity> implements IControlDetailFiveService {
}

/*
 * Registers a Spring service bean for ViewLogEntity that gets every operation from
 * BaseServiceImpl, bound to ViewLogMapper, with no added members.
 */
package com.lorlalio.business.doc.service.impl;

import com.lorlalio.business.doc.bean.ViewLogEntity;
import com.lorlalio.business.doc.mapper.ViewLogMapper;
import com.lorlalio.business.doc.service.IViewLogService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("viewLogService")
public class ViewLogServiceImpl extends BaseServiceImpl<ViewLogMapper, ViewLogEntity> implements IViewLogService {
}

/*
 * Service for PushcwEntity rows, exposing BaseServiceImpl's generic persistence over PushcwMapper;
 * the payroll bill hooks use it to batch-save and delete push records.
 */
package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.PushcwEntity;
import com.lorlalio.business.salary.mapper.PushcwMapper;
import com.lorlalio.business.salary.service.IPushcwService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("pushcwService")
public class PushcwServiceImpl extends BaseServiceImpl<PushcwMapper, PushcwEntity> implements IPushcwService {

}

/*
 * Exposes check-other rows as the Spring bean "checkOtherService". All querying and saving is
 * inherited from BaseServiceImpl, bound to CheckOtherMapper and CheckOtherEntity, with nothing
 * added.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.CheckOtherEntity;
import com.lorlalio.business.assist.rmat.mapper.CheckOtherMapper;
import com.lorlalio.business.assist.rmat.service.ICheckOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("checkOtherService")
public class CheckOtherServiceImpl extends BaseServiceImpl<CheckOtherMapper, CheckOtherEntity> implements ICheckOtherService {
}

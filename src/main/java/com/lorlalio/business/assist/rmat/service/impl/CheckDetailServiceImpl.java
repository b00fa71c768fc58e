/*
 * Exposes check-detail rows as the Spring bean "checkDetailService". All querying and saving is
 * inherited from BaseServiceImpl, bound to CheckDetailMapper and CheckDetailEntity, with nothing
 * added.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.CheckDetailEntity;
import com.lorlalio.business.assist.rmat.mapper.CheckDetailMapper;
import com.lorlalio.business.assist.rmat.service.ICheckDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("checkDetailService")
public class CheckDetailServiceImpl extends BaseServiceImpl<CheckDetailMapper, CheckDetailEntity> implements ICheckDetailService {
}

/*
 * Check detail rows take all their persistence behaviour from BaseServiceImpl bound to
 * CheckDetailMapper and CheckDetailEntity, adding nothing.
 */
package com.lorlalio.business.zdsstore.service.impl;

import com.lorlalio.business.zdsstore.bean.CheckDetailEntity;
import com.lorlalio.business.zdsstore.mapper.CheckDetailMapper;
import com.lorlalio.business.zdsstore.service.ICheckDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("checkDetailService")
public class CheckDetailServiceImpl extends BaseServiceImpl<CheckDetailMapper, CheckDetailEntity> implements ICheckDetailService {

}

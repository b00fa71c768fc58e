/*
 * Spring bean named signDetailService over SignDetailMapper with no members of its own; the
 * update, queryList and saveOrUpdate that NoticeServiceImpl calls on offer rows all come from
 * BaseServiceImpl.
 */
package com.lorlalio.business.zdssupbusiness.supbid.service.impl;

import com.lorlalio.business.zdssupbusiness.supbid.bean.SignDetailEntity;
import com.lorlalio.business.zdssupbusiness.supbid.mapper.SignDetailMapper;
import com.lorlalio.business.zdssupbusiness.supbid.service.ISignDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("signDetailService")
public class SignDetailServiceImpl extends BaseServiceImpl<SignDetailMapper, SignDetailEntity> implements ISignDetailService {
}

/*
 * Spring bean named signService over SignMapper with no members of its own; NoticeServiceImpl
 * saves sign-ups through its inherited saveOrUpdate.
 */
package com.lorlalio.business.zdssupbusiness.supbid.service.impl;

import com.lorlalio.business.zdssupbusiness.supbid.bean.SignEntity;
import com.lorlalio.business.zdssupbusiness.supbid.mapper.SignMapper;
import com.lorlalio.business.zdssupbusiness.supbid.service.ISignService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("signService")
public class SignServiceImpl extends BaseServiceImpl<SignMapper, SignEntity> implements ISignService {
}

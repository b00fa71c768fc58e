package com.lorlalio.business.exam.service.impl;

import com.lorlalio.business.exam.bean.PaperUserEntity;
import com.lorlalio.business.exam.mapper.PaperUserMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 试卷的参考人员：子表，由主表的 @SubEntity 保存与读取
 */
@Service("paperUserService")
public class PaperUserServiceImpl extends BaseServiceImpl<PaperUserMapper, PaperUserEntity> {

}

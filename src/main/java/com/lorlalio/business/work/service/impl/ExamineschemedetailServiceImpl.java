package com.lorlalio.business.work.service.impl;

import com.lorlalio.business.work.bean.ExamineschemedetailEntity;
import com.lorlalio.business.work.mapper.ExamineschemedetailMapper;
import com.lorlalio.business.work.service.IExamineschemedetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("examineschemedetailService")
public class ExamineschemedetailServiceImpl extends BaseServiceImpl<ExamineschemedetailMapper, ExamineschemedetailEntity> implements IExamineschemedetailService {

}

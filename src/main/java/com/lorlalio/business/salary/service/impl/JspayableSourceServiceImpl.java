package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.JspayableSourceEntity;
import com.lorlalio.business.salary.mapper.JspayableSourceMapper;
import com.lorlalio.business.salary.service.IJspayableSourceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: JspayableSourceServiceImpl
 * @Description: 金山系统应付工资发放明细来源表
 **/
@Service("jspayableSourceService")
public class JspayableSourceServiceImpl extends BaseServiceImpl<JspayableSourceMapper, JspayableSourceEntity> implements IJspayableSourceService {
}

package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.JspayableDetailEntity;
import com.lorlalio.business.salary.mapper.JspayableDetailMapper;
import com.lorlalio.business.salary.service.IJspayableDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: JspayableDetailServiceImpl
 * @Description: 金山系统应付工资发放明细表
 **/
@Service("jspayableDetailService")
public class JspayableDetailServiceImpl extends BaseServiceImpl<JspayableDetailMapper, JspayableDetailEntity> implements IJspayableDetailService {
}

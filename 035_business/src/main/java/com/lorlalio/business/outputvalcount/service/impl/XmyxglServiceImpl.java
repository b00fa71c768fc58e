/*
 * Generic BaseServiceImpl data service for XmyxglEntity over XmyxglMapper, with no added methods.
 */
package com.lorlalio.business.outputvalcount.service.impl;

import com.lorlalio.business.outputvalcount.bean.XmyxglEntity;
import com.lorlalio.business.outputvalcount.mapper.XmyxglMapper;
import com.lorlalio.business.outputvalcount.service.IXmyxglService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Bean name xmyxglService; the workflow hooks for the same data use the bean name xmyxgl.
 */
@Service("xmyxglService")
public class XmyxglServiceImpl extends BaseServiceImpl<XmyxglMapper, XmyxglEntity> implements IXmyxglService {
}

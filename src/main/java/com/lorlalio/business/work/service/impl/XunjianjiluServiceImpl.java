/*
 * Attaches XunjianjiluMapper and XunjianjiluEntity to BaseServiceImpl to implement
 * IXunjianjiluService; it declares nothing itself, so all behaviour is inherited, under bean name
 * xunjianjiluService.
 */
package com.lorlalio.business.work.service.impl;

import com.lorlalio.business.work.bean.XunjianjiluEntity;
import com.lorlalio.business.work.mapper.XunjianjiluMapper;
import com.lorlalio.business.work.service.IXunjianjiluService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("xunjianjiluService")
public class XunjianjiluServiceImpl extends BaseServiceImpl<XunjianjiluMapper, XunjianjiluEntity> implements IXunjianjiluService {

}

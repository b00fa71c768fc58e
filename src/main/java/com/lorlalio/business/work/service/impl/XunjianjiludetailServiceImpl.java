/*
 * Wires XunjianjiludetailMapper and XunjianjiludetailEntity into BaseServiceImpl to implement
 * IXunjianjiludetailService; with an empty body, behaviour is wholly inherited, and Spring names
 * the bean xunjianjiludetailService.
 */
package com.lorlalio.business.work.service.impl;

import com.lorlalio.business.work.bean.XunjianjiludetailEntity;
import com.lorlalio.business.work.mapper.XunjianjiludetailMapper;
import com.lorlalio.business.work.service.IXunjianjiludetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("xunjianjiludetailService")
public class XunjianjiludetailServiceImpl extends BaseServiceImpl<XunjianjiludetailMapper, XunjianjiludetailEntity> implements IXunjianjiludetailService {

}

/*
 * Binds XunjianmaindetailMapper and XunjianmaindetailEntity to BaseServiceImpl to implement
 * IXunjianmaindetailService; the body declares nothing, so all behaviour is inherited, and Spring
 * names the bean xunjianmaindetailService.
 */
package com.lorlalio.business.work.service.impl;

import com.lorlalio.business.work.bean.XunjianmaindetailEntity;
import com.lorlalio.business.work.mapper.XunjianmaindetailMapper;
import com.lorlalio.business.work.service.IXunjianmaindetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("xunjianmaindetailService")
public class XunjianmaindetailServiceImpl extends BaseServiceImpl<XunjianmaindetailMapper, XunjianmaindetailEntity> implements IXunjianmaindetailService {

}

package com.lorlalio.business.work.service;

import com.lorlalio.business.work.bean.XunjianmaindetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface IXunjianmaindetailService extends IBaseService<XunjianmaindetailEntity> {

}

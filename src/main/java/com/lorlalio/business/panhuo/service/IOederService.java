package com.lorlalio.business.panhuo.service;

import com.lorlalio.business.panhuo.bean.OederEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface IOederService extends IBaseService<OederEntity> {

}

package com.lorlalio.business.work.service;

import com.lorlalio.business.work.bean.BaoyangplandatailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface IBaoyangplandatailService extends IBaseService<BaoyangplandatailEntity> {

}

package com.lorlalio.business.work.service;

import com.lorlalio.business.work.bean.BaoyangplanmainEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface IBaoyangplanmainService extends IBaseService<BaoyangplanmainEntity> {

}

package com.lorlalio.business.work.service;

import com.lorlalio.business.work.bean.BaoyangrecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface IBaoyangrecordService extends IBaseService<BaoyangrecordEntity> {

}

package com.lorlalio.business.work.service;

import com.lorlalio.business.work.bean.SpotinspectdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface ISpotinspectdetailService extends IBaseService<SpotinspectdetailEntity> {

}

package com.lorlalio.business.archives.service;

import com.lorlalio.business.archives.bean.SparepartEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 部件档案表 服务类
 * </p>
 *
 */
public interface ISparepartService extends IBaseService<SparepartEntity> {

}

package com.lorlalio.business.sq.keyan.service;

import com.lorlalio.business.sq.keyan.bean.KeyanPapersReportsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 论文、报告 服务类
 * </p>
 *
 */
public interface IKeyanPapersReportsService extends IBaseService<KeyanPapersReportsEntity> {

}

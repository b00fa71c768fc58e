package com.lorlalio.business.keyan.service;

import com.lorlalio.business.keyan.bean.KeyanPapersReportsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 科研成果_论文-发表研究报告 服务类
 * </p>
 *
 */
public interface IKeyanPapersReportsService extends IBaseService<KeyanPapersReportsEntity> {

}

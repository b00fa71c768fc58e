package com.lorlalio.business.work.service;

import com.lorlalio.business.work.bean.ReportrepairEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface IReportrepairService extends IBaseService<ReportrepairEntity> {

}

/*
 * Spring service bean backing MonitoringReportDao with BaseServiceImpl's generic operations on
 * MonitoringReportEntity via MonitoringReportMapper; all behaviour is inherited and none is
 * declared here.
 */
package com.lorlalio.business.quality.dao.impl;

import com.lorlalio.business.quality.dao.MonitoringReportDao;
import com.lorlalio.business.quality.entity.MonitoringReportEntity;
import com.lorlalio.business.quality.mapper.MonitoringReportMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

@Service
public class MonitoringReportDaoImpl extends BaseServiceImpl<MonitoringReportMapper, MonitoringReportEntity> implements MonitoringReportDao {
}

/*
 * Project log service contract that extends the generic base service. It adds existence checks by
 * project, date and person, conversion from person records, bill counts from a JSON query, bill
 * state checks, request-driven warnings and per-person deletion.
 */
package com.lorlalio.business.probuilddiary.project.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.probuilddiary.person.bean.PersonEntity;
import com.lorlalio.business.probuilddiary.project.bean.ProjectLogEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface IProjectLogService extends IBaseService<ProjectLogEntity> {

	boolean hasProjectLog(Long projectId, Date logDate, Long personId);

	void personLogConvertToProjectLog(PersonEntity personEntity, boolean isAdd);

	Map<String, Integer> countBillNum(JSONObject queryParam);

	void checkPersonBillState(ProjectLogEntity entity);

	void warn(HttpServletRequest request);

	void deleteAllDataByPersonId(Long userId, Long orgId, Date logDate);
}

/*
 * Carries the payload of a fill-queue message: execution plans and month plans, plus lookups of
 * project, org and corp details keyed by Long id. MessageCommonListener builds it from the message
 * JSON, matching fields by name through the setters, and then hands it to the warn service.
 */
package com.lorlalio.business.fill.consumer;

import com.lorlalio.business.market.vo.ProjectVO;
import com.lorlalio.business.plan.bean.ExecPlanEntity;
import com.lorlalio.business.plan.bean.MonthPlanEntity;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;

import java.util.List;
import java.util.Map;

public class TransferVO {

	private List<ExecPlanEntity> execList;

	private List<MonthPlanEntity> monthList;

	/**
	 * Any list or map may be null when its key is absent from the message JSON.
	 */
	private Map<Long, ProjectVO> projectMap;

	private Map<Long, OrgVO> orgMap;

	private Map<Long, OrgVO> corpMap;

	public List<ExecPlanEntity> getExecList() {
		return execList;
	}

	public void setExecList(List<ExecPlanEntity> execList) {
		this.execList = execList;
	}

	public List<MonthPlanEntity> getMonthList() {
		return monthList;
	}

	public void setMonthList(List<MonthPlanEntity> monthList) {
		this.monthList = monthList;
	}

	public Map<Long, ProjectVO> getProjectMap() {
		return projectMap;
	}

	public void setProjectMap(Map<Long, ProjectVO> projectMap) {
		this.projectMap = projectMap;
	}

	public Map<Long, OrgVO> getOrgMap() {
		return orgMap;
	}

	public void setOrgMap(Map<Long, OrgVO> orgMap) {
		this.orgMap = orgMap;
	}

	public Map<Long, OrgVO> getCorpMap() {
		return corpMap;
	}

	public void setCorpMap(Map<Long, OrgVO> corpMap) {
		this.corpMap = corpMap;
	}

}

/*
 * Groups three standard scores and three lists of InvestigateModleContentVO rows, one score and
 * one list each for project, material and service.
 */
package com.lorlalio.business.suppliercn15.vo;

import com.lorlalio.business.pro.supplier.vo.InvestigateModleContentVO;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

public class InvestigateModleDataVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Scores are kept as String, so any numeric use must parse them and handle null or non-numeric
	 * text.
	 */
	private String standardScoreProject;
	private String standardScoreMaterial;
	private String standardScoreService;
	/**
	 * Each list starts as an empty ArrayList, so a new instance returns empty lists, not null,
	 * until a setter replaces them.
	 */
	private List<InvestigateModleContentVO> investigateProjectModle = new ArrayList<>();
	private List<InvestigateModleContentVO> investigateMaterialModle = new ArrayList<>();
	private List<InvestigateModleContentVO> investigateServiceModle = new ArrayList<>();

	public String getStandardScoreProject() {
		return standardScoreProject;
	}

	public void setStandardScoreProject(String standardScoreProject) {
		this.standardScoreProject = standardScoreProject;
	}

	public String getStandardScoreMaterial() {
		return standardScoreMaterial;
	}

	public void setStandardScoreMaterial(String standardScoreMaterial) {
		this.standardScoreMaterial = standardScoreMaterial;
	}

	public String getStandardScoreService() {
		return standardScoreService;
	}

	public void setStandardScoreService(String standardScoreService) {
		this.standardScoreService = standardScoreService;
	}

	/**
	 * Returns the live list, so adding to it changes this object; after
	 * setInvestigateProjectModle(null) this returns null.
	 */
	public List<InvestigateModleContentVO> getInvestigateProjectModle() {
		return investigateProjectModle;
	}

	/**
	 * Stores the given list as is, with no copy, so later changes by the caller show up here.
	 */
	public void setInvestigateProjectModle(List<InvestigateModleContentVO> investigateProjectModle) {
		this.investigateProjectModle = investigateProjectModle;
	}

	public List<InvestigateModleContentVO> getInvestigateMaterialModle() {
		return investigateMaterialModle;
	}

	public void setInvestigateMaterialModle(List<InvestigateModleContentVO> investigateMaterialModle) {
		this.investigateMaterialModle = investigateMaterialModle;
	}

	public List<InvestigateModleContentVO> getInvestigateServiceModle() {
		return investigateServiceModle;
	}

	public void setInvestigateServiceModle(List<InvestigateModleContentVO> investigateServiceModle) {
		this.investigateServiceModle = investigateServiceModle;
	}

}

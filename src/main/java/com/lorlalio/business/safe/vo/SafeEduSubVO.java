/*
 * Carries one record between layers as a mutable JavaBean extending BaseVO. It has twelve private
 * fields, each exposed through a plain getter and setter that store and return the value
 * unchanged, with no validation, defaults or derived values.
 */
package com.lorlalio.business.safe.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class SafeEduSubVO extends BaseVO {

	private static final long serialVersionUID = 1L;
	private Long userId;
	private String userName;
	/**
	 * A Boolean wrapper rather than boolean, so it starts null and can stay null; callers that
	 * unbox it into a boolean must check for null first.
	 */
	private Boolean beProject;
	private Long orgProId;
	private String orgProName;
	private String eduContent;
	private String eduTecher;
	private String memo;
	private Long pid;
	/**
	 * scores and okFlag are kept as text, so this class neither parses nor range-checks them;
	 * whoever reads them has to interpret any numeric or flag meaning.
	 */
	private String scores;
	private String okFlag;
	private String commentName;

	public String getScores() {
		return scores;
	}

	public void setScores(String scores) {
		this.scores = scores;
	}

	public String getOkFlag() {
		return okFlag;
	}

	public void setOkFlag(String okFlag) {
		this.okFlag = okFlag;
	}

	public String getCommentName() {
		return commentName;
	}

	public void setCommentName(String commentName) {
		this.commentName = commentName;
	}

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}


	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Boolean getBeProject() {
		return beProject;
	}

	public void setBeProject(Boolean beProject) {
		this.beProject = beProject;
	}

	public Long getOrgProId() {
		return orgProId;
	}

	public void setOrgProId(Long orgProId) {
		this.orgProId = orgProId;
	}


	public String getOrgProName() {
		return orgProName;
	}

	public void setOrgProName(String orgProName) {
		this.orgProName = orgProName;
	}

	public String getEduContent() {
		return eduContent;
	}

	public void setEduContent(String eduContent) {
		this.eduContent = eduContent;
	}


	public String getEduTecher() {
		return eduTecher;
	}

	public void setEduTecher(String eduTecher) {
		this.eduTecher = eduTecher;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}

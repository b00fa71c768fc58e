/*
 * Carries one file row over BaseVO as a Long pid, a file name and a memo, each a nullable property
 * with a plain getter and setter and no checks or defaults.
 */
package com.lorlalio.business.honesty.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class OccupationFileVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	private Long pid;

	private String fileNameDetail;

	private String fileMemo;

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public String getFileNameDetail() {
		return fileNameDetail;
	}

	public void setFileNameDetail(String fileNameDetail) {
		this.fileNameDetail = fileNameDetail;
	}

	public String getFileMemo() {
		return fileMemo;
	}

	public void setFileMemo(String fileMemo) {
		this.fileMemo = fileMemo;
	}

}

package com.lorlalio.business.suppliercn15.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class SupplierFileConfigVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	//文件类型业务字段
	private String fileType;
	//专业类型业务字段
	private String majorType;
	//文件名称业务字段
	private String fileName;
	//文件要求业务字段
	private String fileRequire;
	//文件模板业务字段
	private String fileModel;
	//必须提交标识业务字段
	private String mustUpload;
	//字段序号业务字段
	private Integer sequence;

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getMajorType() {
		return majorType;
	}

	public void setMajorType(String majorType) {
		this.majorType = majorType;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileRequire() {
		return fileRequire;
	}

	public void setFileRequire(String fileRequire) {
		this.fileRequire = fileRequire;
	}

	public String getFileModel() {
		return fileModel;
	}

	public void setFileModel(String fileModel) {
		this.fileModel = fileModel;
	}

	public String getMustUpload() {
		return mustUpload;
	}

	public void setMustUpload(String mustUpload) {
		this.mustUpload = mustUpload;
	}

	public Integer getSequence() {
		return sequence;
	}

	public void setSequence(Integer sequence) {
		this.sequence = sequence;
	}
}

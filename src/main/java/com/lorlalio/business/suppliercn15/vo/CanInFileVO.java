/*
 * Holds one file requirement row with the same seven descriptive fields as SupplierFileConfigVO,
 * plus pid, mid and the uploaded file value upldfile. No accessor validates or converts, so any
 * field may be null.
 */
package com.lorlalio.business.suppliercn15.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class CanInFileVO extends BaseVO {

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
	//父id业务字段
	private Long pid;
	//关联表头id业务字段
	private Long mid;
	//上传文件业务字段
	private String upldfile;
	/**
	 * upldfile is a plain String; nothing here links it to fileName or fileModel.
	 */
	public String getUpldfile(){
		return this.upldfile;
	}
	public void setUpldfile(String upldfile){
		this.upldfile = upldfile;
	}
	public String getFileType(){
		return this.fileType;
	}

	public void setFileType(String fileType){
		this.fileType = fileType;
	}
public String getMajorType(){
		return this.majorType;
	}

	public void setMajorType(String majorType){
		this.majorType = majorType;
	}
public String getFileName(){
		return this.fileName;
	}

	public void setFileName(String fileName){
		this.fileName = fileName;
	}
public String getFileRequire(){
		return this.fileRequire;
	}

	public void setFileRequire(String fileRequire){
		this.fileRequire = fileRequire;
	}
public String getFileModel(){
		return this.fileModel;
	}

	public void setFileModel(String fileModel){
		this.fileModel = fileModel;
	}
/**
 * mustUpload is a String, not a Boolean, so callers compare its text; this class defines no
 * allowed values.
 */
public String getMustUpload(){
		return this.mustUpload;
	}

	public void setMustUpload(String mustUpload){
		this.mustUpload = mustUpload;
	}
/**
 * sequence is a nullable Integer; sorting on it must handle null before unboxing.
 */
public Integer getSequence(){
		return this.sequence;
	}

	public void setSequence(Integer sequence){
		this.sequence = sequence;
	}
/**
 * pid and mid are independent Long ids; neither is checked against the other.
 */
public Long getPid(){
		return this.pid;
	}

	public void setPid(Long pid){
		this.pid = pid;
	}
public Long getMid(){
		return this.mid;
	}

	public void setMid(Long mid){
		this.mid = mid;
	}
}

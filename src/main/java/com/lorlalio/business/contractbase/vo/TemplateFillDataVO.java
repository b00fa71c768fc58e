/*
 * Bundles the inputs for filling a contract template: a template category id, the JSON data to
 * fill in, the template details, a bill id, a file name and the list of keys to generate. All of
 * these pass through plain getters and setters with no checks.
 */
package com.lorlalio.business.contractbase.vo;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

public class TemplateFillDataVO extends BaseVO {

	private static final long serialVersionUID = 3221541146225952879L;

	private Long templatCategoryId;
	
	/**
	 * A fastjson JSONObject, which maps string keys to values; the getter and setter hand over the
	 * same instance without copying it.
	 */
	private JSONObject data;
	
	private TemplateVO templateVO;//模板信息

	private Long billId;

	private String fileName;//标段名

	public List<String> getSubKeyList() {
		return subKeyList;
	}

	public void setSubKeyList(List<String> subKeyList) {
		this.subKeyList = subKeyList;
	}

	private List<String> subKeyList;//生成模板的key
	
	public Long getTemplatCategoryId() {
		return templatCategoryId;
	}

	public void setTemplatCategoryId(Long templatCategoryId) {
		this.templatCategoryId = templatCategoryId;
	}

	public JSONObject getData() {
		return data;
	}

	public void setData(JSONObject data) {
		this.data = data;
	}

	public TemplateVO getTemplateVO() {
		return templateVO;
	}

	public void setTemplateVO(TemplateVO templateVO) {
		this.templateVO = templateVO;
	}

	public Long getBillId() {
		return billId;
	}

	public void setBillId(Long billId) {
		this.billId = billId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}

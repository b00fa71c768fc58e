/*
 * Maps one row of ejc_tender_expert_field, pairing a single expertId with a single fieldName; an
 * expert with several field names therefore takes several rows, and nothing here stops duplicate
 * pairs.
 */
package com.lorlalio.business.tender.expert.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_tender_expert_field")
public class ExpertFieldDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@TableField(value = "expert_id")
	private Long expertId;
	@TableField(value = "field_name")
	private String fieldName;


    public Long getExpertId() {
        return expertId;
    }

    public void setExpertId(Long expertId) {
        this.expertId = expertId;
    }

    public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

}

/*
 * Maps the ejc_assistmaterial_record_detail table without declared columns, leaving only
 * BaseEntity fields, which Lombok equality includes through callSuper.
 */
package com.lorlalio.business.assist.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_assistmaterial_record_detail")
public class MaterialRecordDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}

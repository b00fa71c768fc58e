/*
 * Maps the ejc_probuilddiary_template table through MyBatis-Plus. It declares no fields of its
 * own, so all its mapped state comes from BaseEntity.
 */
package com.lorlalio.business.probuilddiary.person.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A personal diary template.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_probuilddiary_template")
public class TemplateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;


}

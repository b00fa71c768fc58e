package com.lorlalio.business.hrm.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A file of a new employee's onboarding bill; its content is an attachment with the file's id as source.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_hrm_user_add_file")
public class UserFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private String certificateTypeCode;
}

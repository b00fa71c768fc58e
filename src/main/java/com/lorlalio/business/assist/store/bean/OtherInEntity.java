package com.lorlalio.business.assist.store.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_assiststore_other_in")
public class OtherInEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Integer sourceType;

    private String sourceTypeName;

    private String billStateName;
}

package com.lorlalio.business.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_record_detail")
public class RecordDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}

/*
 * Maps table ejc_probid_open_detail. openId is the field that OpenEntity's @SubEntity names to
 * group these rows under a header.
 */
package com.lorlalio.business.open.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 开标明细：开标记录 openId 的子表行。
 */
@Data
@TableName("ejc_probid_open_detail")
public class OpenDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long openId;
}

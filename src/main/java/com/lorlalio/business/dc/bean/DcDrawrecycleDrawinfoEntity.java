/*
 * MyBatis-Plus entity for dc_drawrecycle_drawinfo, one drawing in a recycle. It points at its
 * drawing by drawId and at its recycle header by pid, the field that the header's SubEntity
 * annotation names.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("dc_drawrecycle_drawinfo")
public class DcDrawrecycleDrawinfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long createDeptId;
    private Long drawId;

    private Long pid;
    private String drawCode;
    private String drawName;
}

/*
 * Maps table ejc_prormat_record_other; this class declares no field, so its columns all come from
 * BaseEntity.
 */
package com.lorlalio.business.pro.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_prormat_record_other")
public class RecordOtherEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}

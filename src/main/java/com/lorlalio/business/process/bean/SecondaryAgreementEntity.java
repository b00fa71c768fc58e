/*
 * Maps the secondary agreement table and declares no column fields of its own beyond those
 * inherited from BaseEntity.
 */
package com.lorlalio.business.process.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_prosub_secondary_agreement")
public class SecondaryAgreementEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}

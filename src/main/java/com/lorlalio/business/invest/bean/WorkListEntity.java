/*
 * Declares an entity with only the inherited BaseEntity fields and no table annotation.
 */
package com.lorlalio.business.invest.bean;

import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
public class WorkListEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}

/*
 * Entity with no fields of its own and no table annotation, so it holds only what BaseEntity
 * holds.
 */
package com.lorlalio.business.earlier.bean;

import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
public class EarlierListEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}

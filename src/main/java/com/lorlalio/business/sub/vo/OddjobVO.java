/*
 * Adds no fields to BaseVO; it only gives that base a type of its own.
 */
package com.lorlalio.business.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class OddjobVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}

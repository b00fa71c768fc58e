/*
 * Adds only billCode to BaseVO; equals and hashCode still include BaseVO's fields through
 * callSuper.
 */
package com.lorlalio.business.tender.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RentTalkRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
}

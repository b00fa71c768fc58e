/*
 * Carries a text contract id, a Long project id and a start time. Its equality also compares
 * BaseVO's fields.
 */
package com.lorlalio.business.rmat.vo;

import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class StartVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String contractId;

    private Long projectId;

    private Date startTime;
}

/*
 * Carries a bill date for a contractId; lacking callSuper, Lombok's equality skips BaseVO's
 * fields.
 */
package com.lorlalio.business.pro.rmat.vo;

import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class StopVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Date billDate;

    private Long contractId;
}

/*
 * Request shape for rent calculation: a contract id, a rent date, and the integer billState and
 * settleFlag codes, on top of BaseVO.
 */
package com.lorlalio.business.assist.rmat.vo;

import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class RentCalculateVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Long contractId;

    private Date rentDate;

    private Integer settleFlag;
}

/*
 * Holds one certification of an enterprise, linked by enterpriseId, with its name and certificate
 * number, its validity as a GMT+8 yyyy-MM-dd day, and a memo.
 */
package com.lorlalio.business.honesty.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

@Getter
@Setter
public class EnterpriseCertificationVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long enterpriseId;

    private String certificationName;

    private String certNo;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date validDate;

    private String memo;
}

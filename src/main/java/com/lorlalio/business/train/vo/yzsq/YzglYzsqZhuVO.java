/*
 * View of a seal application master record. It holds the applicant organization, the reason, the
 * quantity, the required time, yzlb and yzjb as id and name pairs, the validity dates and the bill
 * state. Its child rows are nested in it as YzglYzsqZiVO objects.
 */
package com.lorlalio.business.train.vo.yzsq;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 印章申请主表，子表行在 yzglYzsqZiList
 */
@Data
public class YzglYzsqZhuVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long orgId;

    private String orgName;

    private Long applyOrganId;

    private String applyOrganName;

    private String applyReason;

    private BigDecimal applyNum;

    private Date requireTime;

    private Long yzlbId;

    private String yzlbName;

    private Long yzjbId;

    private String yzjbName;

    private String remark;

    private Date beginDate;

    private Date endDate;

    private Integer billState;

    private Integer settleFlag;

    private String createUserName;

    private String updateUserName;

    /**
     * Starts as an empty list, so a master built without child rows serializes an empty array
     * rather than null, unless a setter puts null here.
     */
    private List<YzglYzsqZiVO> yzglYzsqZiList = new ArrayList<>();
}

package com.lorlalio.business.hrm.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A part-time job add bill handed to the HR system.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UserJobAddVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String tableName;

    private List<UserJobAddDetailVO> userJobAddDetailList;
}

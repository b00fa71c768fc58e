/*
 * Store stock-check bill: the store, project and organization checked, the employee who checked
 * and the check date. Its detail lines are held in checkSubList as StoreCheckDetailEntity rows
 * rather than value objects.
 */
package com.lorlalio.business.assist.store.vo;

import com.lorlalio.business.assist.store.bean.StoreCheckDetailEntity;

import java.util.Date;
import java.util.List;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class StoreCheckVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Date checkDate;

    private List<StoreCheckDetailEntity> checkSubList;

    private Long employeeId;

    private String employeeName;

    private Long orgId;

    private String orgName;

    private String parentOrgCode;

    private Long parentOrgId;

    private String parentOrgName;

    private Long projectId;

    private String projectName;

    private Long storeId;

    private String storeName;
}

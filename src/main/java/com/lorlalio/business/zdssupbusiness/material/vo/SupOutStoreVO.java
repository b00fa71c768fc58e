/*
 * Carries an out-store bill with its rows in outStoreSubList. billPushFlag is a String, while
 * billState and signStatus are Integer codes.
 */
package com.lorlalio.business.zdssupbusiness.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * The page's and the far side's view of SupOutStoreEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupOutStoreVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String billPushFlag;

    private Integer billState;

    private Long createUserId;

    /**
     * The row list has no default, so it stays null until it is set.
     */
    private List<SupOutStoreSubVO> outStoreSubList;

    private Integer signStatus;
}

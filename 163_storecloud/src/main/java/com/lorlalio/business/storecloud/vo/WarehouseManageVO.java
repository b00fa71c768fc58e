/*
 * Holds one stock movement request for IWarehouseFlowApi push and rollBack. It carries the project
 * and store ids, the type and flag codes, the flow rows to record and the detail row ids to
 * delete, all as plain mutable fields.
 */
package com.lorlalio.business.storecloud.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

public class WarehouseManageVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * 项目Id
     */
    private Long projectId;

    /**
     * 仓库Id
     */
    private Long storeId;

    /**
     * 出入库类型
     */
    private Integer type;

    /**
     * 出入库标识
     */
    private Integer inOutFlag;

    /**
     * 台账流水记录
     */
    private List<WarehouseFlowVO> flowVOList = new ArrayList<>();

    /**
     * 要删除的行Ids
     */
    private List<Long> delDetailIdList = new ArrayList<>();

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    /**
     * Returns the object's own list, so adding to it changes this VO; it starts empty rather than
     * null.
     */
    public List<WarehouseFlowVO> getFlowVOList() {
        return flowVOList;
    }

    /**
     * Replaces the list outright, as setDelDetailIdList does; passing null makes the getter return
     * null instead of the initial empty list.
     */
    public void setFlowVOList(List<WarehouseFlowVO> flowVOList) {
        this.flowVOList = flowVOList;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Stores the value as given, with no check that it matches an InOutTypeEnum code.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getInOutFlag() {
        return inOutFlag;
    }

    public void setInOutFlag(Integer inOutFlag) {
        this.inOutFlag = inOutFlag;
    }

    public List<Long> getDelDetailIdList() {
        return delDetailIdList;
    }

    public void setDelDetailIdList(List<Long> delDetailIdList) {
        this.delDetailIdList = delDetailIdList;
    }
}

/*
 * Groups the contract-signing rows of an inquiry report under one inquiry key, held as a String,
 * with the rows as a list of ReportSignVO.
 */
package com.lorlalio.business.zdstender.talk.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ApiModel("询价汇报-合同签署信息主表VO")
public class ReportSignMainVO extends BaseVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "询价主键")
    private String tenderingSid;

    /**
     * Starts empty so a new instance has no rows rather than null; the getter returns this same
     * list, so changes made through it alter the VO.
     */
    @ApiModelProperty(value = "合同签署信息子表")
    private List<ReportSignVO> reportSignList = new ArrayList<>();

    public String getTenderingSid() {
        return tenderingSid;
    }

    public void setTenderingSid(String tenderingSid) {
        this.tenderingSid = tenderingSid;
    }

    public List<ReportSignVO> getReportSignList() {
        return reportSignList;
    }

    public void setReportSignList(List<ReportSignVO> reportSignList) {
        this.reportSignList = reportSignList;
    }
}

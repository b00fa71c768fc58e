/*
 * Carries two Long ids and two text fields for one archived detail entry as a plain mutable bean;
 * each getter returns its field as stored and each setter overwrites it without checks, so nulls,
 * empty strings and repeated ids pass through unchanged.
 */
package com.lorlalio.business.contractbase.disclose.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class ContractArchiveDetailFileVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    /**
     * Boxed Long, so an id that was never set reads as null rather than zero.
     */
    private Long	contractArchiveId;	//归档主表id
    private Long	contractArchiveDetailId;	//归档字表id
    private String	infoName;	//方案名称
    private String	detailFileMemo;	//关联附件

    public Long getContractArchiveId(){
        return this.contractArchiveId;
    }

    public void setContractArchiveId(Long contractArchiveId){
        this.contractArchiveId = contractArchiveId;
    }

    public Long getContractArchiveDetailId(){
        return this.contractArchiveDetailId;
    }

    public void setContractArchiveDetailId(Long contractArchiveDetailId){
        this.contractArchiveDetailId = contractArchiveDetailId;
    }

    public String getInfoName(){
        return this.infoName;
    }

    public void setInfoName(String infoName){
        this.infoName = infoName;
    }

    public String getDetailFileMemo(){
        return this.detailFileMemo;
    }

    public void setDetailFileMemo(String detailFileMemo){
        this.detailFileMemo = detailFileMemo;
    }

}

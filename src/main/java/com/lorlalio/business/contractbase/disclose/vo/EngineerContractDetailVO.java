/*
 * Carries one Long id and two free-text fields as a plain mutable bean; setters store values as
 * given and getters return them unchanged, with no check on length, blank text or a missing id.
 */
package com.lorlalio.business.contractbase.disclose.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class EngineerContractDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    /**
     * Boxed Long, so a new object reports null here until the setter is called.
     */
    private Long	engineerContractId;	//工程联络函ID，pk
    private String	riskContent;	//风险内容
    private String	countermeasuresContent;	//应对措施

    public Long getEngineerContractId(){
        return this.engineerContractId;
    }

    public void setEngineerContractId(Long engineerContractId){
        this.engineerContractId = engineerContractId;
    }

    public String getRiskContent(){
        return this.riskContent;
    }

    public void setRiskContent(String riskContent){
        this.riskContent = riskContent;
    }

    public String getCountermeasuresContent(){
        return this.countermeasuresContent;
    }

    public void setCountermeasuresContent(String countermeasuresContent){
        this.countermeasuresContent = countermeasuresContent;
    }

}

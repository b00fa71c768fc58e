/*
 * Holds the outcome of a contract check as plain data: the contract id, two integer codes, a flag,
 * decimal amounts and six lists of records of different kinds (acceptances, equipment starts and
 * stops, use records, appearance records and rental rows). It extends the framework BaseVO and
 * only stores and returns values. It computes nothing and checks no field against another, so
 * whoever fills it must keep the totals and the lists consistent.
 */
package com.lorlalio.business.rent.vo;

import com.lorlalio.business.appearance.vo.AppearanceVO;
import com.lorlalio.business.userecord.vo.UseRecordVO;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.List;

public class ContractCheckResultVO extends BaseVO {

    /**
     * Fixed serialization version; changing it makes instances serialized earlier fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;


    private BigDecimal totalCheckMny;

    private Long contractId;

    private Integer contractFlag;

    private Integer addType;

    /**
     * The only field with a default: getAddFlag returns false until it is set, though
     * setAddFlag(null) can still make it null.
     */
    private Boolean addFlag = false;

    /**
     * Every list here starts as null, not empty, so code that loops over any of them must check
     * for null first.
     */
    private List<RentAcceptanceVO> checkList;

    private List<RentEquipmentStartVO> startList;

    private List<RentEquipmentStopVO> stopList;

    private List<UseRecordVO> restituteList;

    private List<AppearanceVO> loseList;

    private List<RentRentalVO> calculateList;

    private BigDecimal contractTaxMny;

    private BigDecimal checkRate;


    public BigDecimal getContractTaxMny() {
        return contractTaxMny;
    }

    public void setContractTaxMny(BigDecimal contractTaxMny) {
        this.contractTaxMny = contractTaxMny;
    }

    public BigDecimal getCheckRate() {
        return checkRate;
    }

    public void setCheckRate(BigDecimal checkRate) {
        this.checkRate = checkRate;
    }

    public BigDecimal getTotalCheckMny() {
        return totalCheckMny;
    }

    public void setTotalCheckMny(BigDecimal totalCheckMny) {
        this.totalCheckMny = totalCheckMny;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Integer getContractFlag() {
        return contractFlag;
    }

    public void setContractFlag(Integer contractFlag) {
        this.contractFlag = contractFlag;
    }

    public Integer getAddType() {
        return addType;
    }

    public void setAddType(Integer addType) {
        this.addType = addType;
    }

    public Boolean getAddFlag() {
        return addFlag;
    }

    public void setAddFlag(Boolean addFlag) {
        this.addFlag = addFlag;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this object.
     */
    public List<RentAcceptanceVO> getCheckList() {
        return checkList;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show up here.
     */
    public void setCheckList(List<RentAcceptanceVO> checkList) {
        this.checkList = checkList;
    }

    public List<RentEquipmentStartVO> getStartList() {
        return startList;
    }

    public void setStartList(List<RentEquipmentStartVO> startList) {
        this.startList = startList;
    }

    public List<RentEquipmentStopVO> getStopList() {
        return stopList;
    }

    public void setStopList(List<RentEquipmentStopVO> stopList) {
        this.stopList = stopList;
    }

    public List<UseRecordVO> getRestituteList() {
        return restituteList;
    }

    public void setRestituteList(List<UseRecordVO> restituteList) {
        this.restituteList = restituteList;
    }

    public List<AppearanceVO> getLoseList() {
        return loseList;
    }

    public void setLoseList(List<AppearanceVO> loseList) {
        this.loseList = loseList;
    }

    public List<RentRentalVO> getCalculateList() {
        return calculateList;
    }

    public void setCalculateList(List<RentRentalVO> calculateList) {
        this.calculateList = calculateList;
    }
}

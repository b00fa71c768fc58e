/*
 * Holds one piece of equipment's rental span and the rent record priced over it, as a plain bean
 * with hand-written accessors and no base class. The day, month and quantities record slots are
 * separate fields, and nothing here ties which slot is filled to rentType, so a caller that sets
 * rentType must fill the matching slot itself. Every field starts null, and no accessor checks its
 * value.
 */
package com.lorlalio.business.proequipmentcorprent.rent.vo;

import java.util.Date;

public class RentRentalCacheVO {

    /**
     * The getters return these Date objects themselves, so changing a returned Date changes this
     * bean's span as well.
     */
    private Date startDate;

    private Date endDate;

    private Long equipmentId;

    /**
     * This is a nullable Integer, so compare it with equals. Unboxing a null rentType, in a switch
     * or with == against an int, throws NullPointerException.
     */
    private Integer rentType;

    private RentDayRecordVO rentDayRecord;

    private RentMonthRecordVO rentMonthRecord;

    private RentQuantitiesRecordVO rentQuantitiesRecord;

    private Integer contractType;

    private Integer equipmentState;

    private Long parameterId;

    private String parameterType;

    public String getParameterType() {
        return parameterType;
    }

    public void setParameterType(String parameterType) {
        this.parameterType = parameterType;
    }

    public Long getParameterId() {
        return parameterId;
    }

    public void setParameterId(Long parameterId) {
        this.parameterId = parameterId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Long getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(Long equipmentId) {
        this.equipmentId = equipmentId;
    }

    public Integer getRentType() {
        return rentType;
    }

    public void setRentType(Integer rentType) {
        this.rentType = rentType;
    }

    public RentDayRecordVO getRentDayRecord() {
        return rentDayRecord;
    }

    public void setRentDayRecord(RentDayRecordVO rentDayRecord) {
        this.rentDayRecord = rentDayRecord;
    }

    public RentMonthRecordVO getRentMonthRecord() {
        return rentMonthRecord;
    }

    public void setRentMonthRecord(RentMonthRecordVO rentMonthRecord) {
        this.rentMonthRecord = rentMonthRecord;
    }

    public RentQuantitiesRecordVO getRentQuantitiesRecord() {
        return rentQuantitiesRecord;
    }

    public void setRentQuantitiesRecord(RentQuantitiesRecordVO rentQuantitiesRecord) {
        this.rentQuantitiesRecord = rentQuantitiesRecord;
    }

    public Integer getContractType() {
        return contractType;
    }

    public void setContractType(Integer contractType) {
        this.contractType = contractType;
    }

    public Integer getEquipmentState() {
        return equipmentState;
    }

    public void setEquipmentState(Integer equipmentState) {
        this.equipmentState = equipmentState;
    }
}

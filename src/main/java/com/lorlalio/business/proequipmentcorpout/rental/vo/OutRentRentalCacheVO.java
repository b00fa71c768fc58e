/*
 * Holds, for one piece of equipment, a rental period with its start and end dates, the rent type,
 * a day, month or quantities record, the contract type, the equipment state and the ledger
 * parameter it comes from. It is a plain mutable holder with getters and setters and no checks, so
 * every field stays null until a caller sets it.
 */
package com.lorlalio.business.proequipmentcorpout.rental.vo;

import com.lorlalio.business.proequipmentcorpout.contract.vo.OutRentQuantitiesRecordVO;
import com.lorlalio.business.proequipmentcorpout.contract.vo.OutRentMonthRecordVO;
import com.lorlalio.business.proequipmentcorpout.contract.vo.OutRentDayRecordVO;
import java.util.Date;

public class OutRentRentalCacheVO {

    /**
     * Nothing here requires startDate to come before endDate or says whether the end day counts.
     */
    private Date startDate;

    private Date endDate;

    private Long equipmentId;

    private String rentType;

    /**
     * Nothing here ties these three records to rentType or requires any of them, so a reader must
     * null-check the one it uses.
     */
    private OutRentDayRecordVO rentDayRecord;

    private OutRentMonthRecordVO rentMonthRecord;

    private OutRentQuantitiesRecordVO rentQuantitiesRecord;

    /**
     * These are Integer fields, so compare them with equals; == on boxed values tests identity and
     * only happens to work for small cached numbers.
     */
    private Integer contractType;

    /**
     * OutRentEquipmentStateEnum.getEnumByCode takes this Integer directly, and a null or unknown
     * code gives null.
     */
    private Integer equipmentState;

    private Long parameterId;

    /**
     * parameterType and rentType are Strings while contractType and equipmentState are Integers, so
     * compare each in its own type.
     */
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

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public OutRentDayRecordVO getRentDayRecord() {
        return rentDayRecord;
    }

    public void setRentDayRecord(OutRentDayRecordVO rentDayRecord) {
        this.rentDayRecord = rentDayRecord;
    }

    public OutRentMonthRecordVO getRentMonthRecord() {
        return rentMonthRecord;
    }

    public void setRentMonthRecord(OutRentMonthRecordVO rentMonthRecord) {
        this.rentMonthRecord = rentMonthRecord;
    }

    public OutRentQuantitiesRecordVO getRentQuantitiesRecord() {
        return rentQuantitiesRecord;
    }

    public void setRentQuantitiesRecord(OutRentQuantitiesRecordVO rentQuantitiesRecord) {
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

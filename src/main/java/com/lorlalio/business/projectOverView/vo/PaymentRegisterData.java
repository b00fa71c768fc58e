/*
 * Carries payment amounts split by subcontract, supplier, material and equipment category, plus
 * received and paid totals, for one response. Every amount is a BigDecimal that stays null until
 * set. The totals are separate fields rather than sums of the categories, so whoever fills this
 * object must set them as well.
 */
package com.lorlalio.business.projectOverView.vo;

import java.math.BigDecimal;

public class PaymentRegisterData {

    //专业分包 - 劳务分包
    private BigDecimal laborSub;
    //专业分包 - 专业分包
    private BigDecimal proSub;
    //主材供应商/租赁分包
    private BigDecimal rmat;
    //合同外其他支付
    private BigDecimal contractOther;
    //工程材料 - 钢材
    private BigDecimal contractMaterial;
    //工程材料 - 商品混凝土
    private BigDecimal contractConcrete;
    //工程材料 - 沥青
    private BigDecimal contractAC;
    //设备租赁 - 设备租赁
    private BigDecimal equipmentRent;
    //设备采购 - 设备采购
    private BigDecimal equipmentPurchase;
    //设备租赁 - 周转材料租赁
    private BigDecimal equipmentTemp;
    //要返回的实收总合计
    private BigDecimal totalReceive;
    //要返回的实付总合计
    private BigDecimal totalPayment;

    /**
     * The accessors are ordered alphabetically rather than by field order, and each returns its
     * field as set.
     */
    public BigDecimal getContractAC() {
        return contractAC;
    }

    public void setContractAC(BigDecimal contractAC) {
        this.contractAC = contractAC;
    }

    public BigDecimal getContractConcrete() {
        return contractConcrete;
    }

    public void setContractConcrete(BigDecimal contractConcrete) {
        this.contractConcrete = contractConcrete;
    }

    public BigDecimal getContractMaterial() {
        return contractMaterial;
    }

    public void setContractMaterial(BigDecimal contractMaterial) {
        this.contractMaterial = contractMaterial;
    }

    public BigDecimal getContractOther() {
        return contractOther;
    }

    public void setContractOther(BigDecimal contractOther) {
        this.contractOther = contractOther;
    }

    public BigDecimal getEquipmentPurchase() {
        return equipmentPurchase;
    }

    public void setEquipmentPurchase(BigDecimal equipmentPurchase) {
        this.equipmentPurchase = equipmentPurchase;
    }

    public BigDecimal getEquipmentRent() {
        return equipmentRent;
    }

    public void setEquipmentRent(BigDecimal equipmentRent) {
        this.equipmentRent = equipmentRent;
    }

    public BigDecimal getEquipmentTemp() {
        return equipmentTemp;
    }

    public void setEquipmentTemp(BigDecimal equipmentTemp) {
        this.equipmentTemp = equipmentTemp;
    }

    /**
     * Unset amounts are null, so summing the categories with BigDecimal.add needs a null check for
     * each field.
     */
    public BigDecimal getLaborSub() {
        return laborSub;
    }

    public void setLaborSub(BigDecimal laborSub) {
        this.laborSub = laborSub;
    }

    public BigDecimal getProSub() {
        return proSub;
    }

    public void setProSub(BigDecimal proSub) {
        this.proSub = proSub;
    }

    public BigDecimal getRmat() {
        return rmat;
    }

    public void setRmat(BigDecimal rmat) {
        this.rmat = rmat;
    }

    /**
     * totalPayment is not recomputed from the category amounts; if any category changes, it must
     * be set again.
     */
    public BigDecimal getTotalPayment() {
        return totalPayment;
    }

    public void setTotalPayment(BigDecimal totalPayment) {
        this.totalPayment = totalPayment;
    }

    /**
     * The received total has no category fields of its own here; the caller sets it directly.
     */
    public BigDecimal getTotalReceive() {
        return totalReceive;
    }

    public void setTotalReceive(BigDecimal totalReceive) {
        this.totalReceive = totalReceive;
    }
}

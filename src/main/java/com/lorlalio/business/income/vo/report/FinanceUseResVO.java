/*
 * Holds one finance-usage report as a serializable bean: a list of strings plus eleven
 * FinanceUseResSubVO rows, one per report line. It has no logic beyond plain getters and setters,
 * so every field starts null and stays null until its setter is called. Callers fill it through
 * the setters and read it back through the getters in any order.
 */
package com.lorlalio.business.income.vo.report;

import com.lorlalio.business.contractbase.home.vo.FinanceUseResSubVO;

import java.io.Serializable;
import java.util.List;

public class FinanceUseResVO implements Serializable  {
    /**
     * A fixed serialVersionUID keeps the serialized form stable when the class is recompiled.
     * Changing it makes instances serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2779265683203439571L;
    /**
     * Nothing ties the size of this list to the contents of the sub-VOs, so callers must keep the
     * two consistent themselves.
     */
    private List<String> monthData;
    private FinanceUseResSubVO production;
    //甲报
    private FinanceUseResSubVO partAReport;
    //应收未收
    private FinanceUseResSubVO shouldRecNotRec;
    //甲方回款
    private FinanceUseResSubVO backMoney;
    //分包发票开具
    private FinanceUseResSubVO openInvince;
    //分包结算
    private FinanceUseResSubVO settleMoney;
    //分包发票接收
    private FinanceUseResSubVO receiveInvince;
    //户头付款
    private FinanceUseResSubVO payMoney;
    //应付未付
    private FinanceUseResSubVO shouldPayNotPay;
    //发票开具
    private FinanceUseResSubVO billMoney;
    //收款合计
    private FinanceUseResSubVO conOutTotal;

    public List<String> getMonthData() {
        return monthData;
    }

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show
     * through getMonthData.
     */
    public void setMonthData(List<String> monthData) {
        this.monthData = monthData;
    }

    public FinanceUseResSubVO getProduction() {
        return production;
    }

    public void setProduction(FinanceUseResSubVO production) {
        this.production = production;
    }

    public FinanceUseResSubVO getPartAReport() {
        return partAReport;
    }

    public void setPartAReport(FinanceUseResSubVO partAReport) {
        this.partAReport = partAReport;
    }

    public FinanceUseResSubVO getShouldRecNotRec() {
        return shouldRecNotRec;
    }

    public void setShouldRecNotRec(FinanceUseResSubVO shouldRecNotRec) {
        this.shouldRecNotRec = shouldRecNotRec;
    }

    public FinanceUseResSubVO getBackMoney() {
        return backMoney;
    }

    /**
     * Sits between the backMoney getter and setter, but accessor order has no effect on behaviour
     * or on serialization.
     */
    public FinanceUseResSubVO getConOutTotal() {
        return conOutTotal;
    }

    public void setConOutTotal(FinanceUseResSubVO conOutTotal) {
        this.conOutTotal = conOutTotal;
    }

    public void setBackMoney(FinanceUseResSubVO backMoney) {
        this.backMoney = backMoney;
    }

    public FinanceUseResSubVO getOpenInvince() {
        return openInvince;
    }

    public void setOpenInvince(FinanceUseResSubVO openInvince) {
        this.openInvince = openInvince;
    }

    public FinanceUseResSubVO getSettleMoney() {
        return settleMoney;
    }

    public void setSettleMoney(FinanceUseResSubVO settleMoney) {
        this.settleMoney = settleMoney;
    }

    public FinanceUseResSubVO getReceiveInvince() {
        return receiveInvince;
    }

    public void setReceiveInvince(FinanceUseResSubVO receiveInvince) {
        this.receiveInvince = receiveInvince;
    }

    public FinanceUseResSubVO getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(FinanceUseResSubVO payMoney) {
        this.payMoney = payMoney;
    }

    public FinanceUseResSubVO getShouldPayNotPay() {
        return shouldPayNotPay;
    }

    public void setShouldPayNotPay(FinanceUseResSubVO shouldPayNotPay) {
        this.shouldPayNotPay = shouldPayNotPay;
    }

    /**
     * Returns null if setBillMoney was never called, the same as every other getter here.
     */
    public FinanceUseResSubVO getBillMoney() {
        return billMoney;
    }

    public void setBillMoney(FinanceUseResSubVO billMoney) {
        this.billMoney = billMoney;
    }
}

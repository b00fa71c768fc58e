/*
 * Bundles nine named FinanceUseResSubVO series, from contract through payMoney, with one shared
 * list of month label strings into a single serializable response. It has no logic beyond getters
 * and setters, so it does no filling or alignment of the series itself.
 */
package com.lorlalio.business.contractbase.home.vo;

import java.io.Serializable;
import java.util.List;

public class FinanceUseResVO implements Serializable {
    private static final long serialVersionUID = 2779265683203439571L;

    /**
     * String labels, unlike the BigDecimal monthData inside each series; nothing here checks that
     * the counts of the two lists match.
     */
    private List<String> monthData;

    /**
     * Each series field starts null and stays null until its setter is called, so readers of this
     * object must handle a missing series.
     */
    private FinanceUseResSubVO contract;
    private FinanceUseResSubVO production;
    private FinanceUseResSubVO partAReport;
    private FinanceUseResSubVO backMoney;
    private FinanceUseResSubVO openInvince;

    private FinanceUseResSubVO performance;

    private FinanceUseResSubVO settleMoney;

    private FinanceUseResSubVO receiveInvince;

    private FinanceUseResSubVO payMoney;

    public List<String> getMonthData() {
        return monthData;
    }

    public void setMonthData(List<String> monthData) {
        this.monthData = monthData;
    }

    /**
     * Returns the stored object itself, not a copy, so edits made through it change this response.
     */
    public FinanceUseResSubVO getContract() {
        return contract;
    }

    public void setContract(FinanceUseResSubVO contract) {
        this.contract = contract;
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

    public FinanceUseResSubVO getBackMoney() {
        return backMoney;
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

    public FinanceUseResSubVO getPerformance() {
        return performance;
    }

    public void setPerformance(FinanceUseResSubVO performance) {
        this.performance = performance;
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

    /**
     * Stores the reference as given, so a later change to the passed object shows through
     * getPayMoney.
     */
    public void setPayMoney(FinanceUseResSubVO payMoney) {
        this.payMoney = payMoney;
    }
}

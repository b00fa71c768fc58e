/*
 * Body of a bank request that pairs a paging head with search conditions, and is marshalled as the
 * req element under MBS.
 */
package com.lorlalio.business.finance.mbs.bean.bank.request;

import javax.xml.bind.annotation.XmlType;

/**
 * The order fixed here puts the head element before the searchconditions element.
 */
@XmlType(propOrder = {"head", "searchconditions"})
public class BankReqVo {

    private BankReqHeadVo head;

    private BankReqSearchonditionsVo searchconditions;

    /**
     * 获取 银行请求头信息
     */
    public BankReqHeadVo getHead() {
        return head;
    }

    /**
     * 设置 银行请求头信息
     */
    public void setHead(BankReqHeadVo head) {
        this.head = head;
    }

    /**
     * 获取 查询条件
     */
    public BankReqSearchonditionsVo getSearchconditions() {
        return searchconditions;
    }

    /**
     * 设置 查询条件
     */
    public void setSearchconditions(BankReqSearchonditionsVo searchconditions) {
        this.searchconditions = searchconditions;
    }

    /**
     * 构造条件
     */
    public BankReqVo(BankReqHeadVo head, BankReqSearchonditionsVo searchconditions) {
        // Both parts are stored as given. A null head or null conditions marshals with that
        // element left out.
        this.head = head;
        this.searchconditions = searchconditions;
    }
}

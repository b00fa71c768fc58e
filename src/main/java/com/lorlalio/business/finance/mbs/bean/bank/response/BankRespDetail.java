package com.lorlalio.business.finance.mbs.bean.bank.response;

/**
 * One detail element of a bank reply (BankRespList).
 */
public class BankRespDetail {
}

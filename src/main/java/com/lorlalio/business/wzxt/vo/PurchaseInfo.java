package com.lorlalio.business.wzxt.vo;

/**
 * Carried by the remote calls of this service; no field of it is read here.
 */
public class PurchaseInfo {
}

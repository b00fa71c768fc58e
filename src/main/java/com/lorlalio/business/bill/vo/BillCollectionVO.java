package com.lorlalio.business.bill.vo;

/**
 * A row of a home portal query that no job of the program runs (named by HomePortalMapper only).
 */
public class BillCollectionVO {
}

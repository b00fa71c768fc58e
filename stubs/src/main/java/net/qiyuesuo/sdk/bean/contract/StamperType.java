package net.qiyuesuo.sdk.bean.contract;

/**
 * Stand-in (e-signature SDK, not on Maven Central): what a stamp position holds: the company seal,
 * a time stamp, or a seal across all pages or across the odd pages.
 */
public enum StamperType {
    SEAL_CORPORATE, TIMESTAMP, ACROSS_PAGE, ACROSS_PAGE_ODD
}
